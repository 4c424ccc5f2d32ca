/*
 * Declares the Retrofit calls for the account back end. Each method maps to one POST under the v1
 * path and sends its argument as the request body, serialized by the configured converter. Each
 * returns a Call that has not yet run; the caller starts it with execute or enqueue. Every method
 * carries the same static X-D-Token header. The calls cover login, sign-up, MFA enrollment and
 * verification, password reset, logout, payment, gift and scene cards, newsletter subscription and
 * application sessions.
 */
package com.fenrotor.digital.foundation.api;

import com.fenrotor.digital.foundation.models.api.account.ForgotPasswordRequest;
import com.fenrotor.digital.foundation.models.api.account.ForgotPasswordResponse;
import com.fenrotor.digital.foundation.models.api.account.GetUserProfileInfoResponse;
import com.fenrotor.digital.foundation.models.api.account.LoginRequest;
import com.fenrotor.digital.foundation.models.api.account.LoginResponse;
import com.fenrotor.digital.foundation.models.api.account.LogoutRequest;
import com.fenrotor.digital.foundation.models.api.account.NewsletterSubscriptionRequest;
import com.fenrotor.digital.foundation.models.api.account.SignUpRequest;
import com.fenrotor.digital.foundation.models.api.account.creditCard.list.CreditInfoResponse;
import com.fenrotor.digital.foundation.models.api.account.giftCard.add.AddGiftCardRequest;
import com.fenrotor.digital.foundation.models.api.account.giftCard.list.GiftInfoRequest;
import com.fenrotor.digital.foundation.models.api.account.giftCard.list.GiftInfoResponse;
import com.fenrotor.digital.foundation.models.api.account.giftCard.remove.RemoveGiftCardRequest;
import com.fenrotor.digital.foundation.models.api.account.mfa.DefaultMfaResponse;
import com.fenrotor.digital.foundation.models.api.account.mfa.GetMfaContactNumberRequest;
import com.fenrotor.digital.foundation.models.api.account.mfa.GetMfaContactNumberResponse;
import com.fenrotor.digital.foundation.models.api.account.mfa.SaveMfaInfoRequest;
import com.fenrotor.digital.foundation.models.api.account.mfa.SendMfaTokenRequest;
import com.fenrotor.digital.foundation.models.api.account.mfa.SendMfaTokenResponse;
import com.fenrotor.digital.foundation.models.api.account.mfa.SkipMfaEnrollRequest;
import com.fenrotor.digital.foundation.models.api.account.mfa.VerifyMfaTokenRequest;
import com.fenrotor.digital.foundation.models.api.account.mfa.VerifyMfaTokenResponse;
import com.fenrotor.digital.foundation.models.api.account.sceneCard.add.AddSceneCardRequest;
import com.fenrotor.digital.foundation.models.api.account.sceneCard.add.AddSceneCardResponse;
import com.fenrotor.digital.foundation.models.api.account.sceneCard.list.SceneInfoResponse;
import com.fenrotor.digital.foundation.models.api.account.sceneCard.remove.RemoveSceneCardRequest;
import com.fenrotor.digital.foundation.models.api.app.AppSession;
import com.fenrotor.digital.foundation.models.api.app.ApplicationKey;
import com.fenrotor.digital.foundation.models.api.app.ApplicationRequest;
import com.fenrotor.digital.foundation.models.api.connect.ConnectResult;
import com.fenrotor.digital.foundation.models.api.utility.userAgreement.UserAgreementRequest;
import com.fenrotor.digital.foundation.models.api.utility.userAgreement.UserAgreementResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Retrofit splits each header string at its first colon and trims the value. So login's
 * "X-D-Token:Impreva-Token" and the spaced form on the other methods send the same header.
 */
public interface ConnectEndpoints {
	////////// Account //////////
	@Headers("X-D-Token:Impreva-Token")
	@POST("v1/Login")
	Call<LoginResponse> login(@Body LoginRequest request);

	/**
	 * Reuses SkipMfaEnrollRequest as its body and returns LoginResponse, the same response type as
	 * login and signUp, so one LoginResponse handler can serve all three.
	 */
	@Headers("X-D-Token: Impreva-Token")
	@POST("v1/GetLoginStatus")
	Call<LoginResponse> getLoginStatus(@Body SkipMfaEnrollRequest request);

	/**
	 * Shares the ApplicationRequest body type with loadCreditCards and loadSceneCards, so a change
	 * to that class changes the body sent by all three calls.
	 */
	@Headers("X-D-Token: Impreva-Token")
	@POST("v1/GetUserProfileInfo")
	Call<GetUserProfileInfoResponse> getUserProfileInfo(@Body ApplicationRequest request);

	/**
	 * Sign-up answers with LoginResponse, the same type login returns, not a type of its own.
	 */
	@Headers("X-D-Token: Impreva-Token")
	@POST("v1/SignUp")
	Call<LoginResponse> signUp(@Body SignUpRequest request);

	/**
	 * The agreement call has its own request and response pair and shares neither type with any
	 * other endpoint here.
	 */
	@Headers("X-D-Token: Impreva-Token")
	@POST("v1/GetUserAgreement")
	Call<UserAgreementResponse> loadUserAgreement(@Body UserAgreementRequest request);


	//////////// VERIFICATION ////////////
	@Headers("X-D-Token: Impreva-Token")
	@POST("v1/GetMfaContactNumber")
	Call<GetMfaContactNumberResponse> getMfaContactNumber(@Body GetMfaContactNumberRequest request);


	//////////// FORGOT PASSWORD ////////////
	@Headers("X-D-Token: Impreva-Token")
	@POST("v1/ForgotPassword")
	Call<ForgotPasswordResponse> resetPassword(@Body ForgotPasswordRequest request);

	//////////// LOGOUT ////////////
	@Headers("X-D-Token: Impreva-Token")
	@POST("v1/LogOut")
	Call<ConnectResult> logout(@Body LogoutRequest request);


	//////////// PAYMENT CARDS ////////////
	@Headers("X-D-Token: Impreva-Token")
	@POST("v1/GetPaymentCards")
	Call<CreditInfoResponse> loadCreditCards(@Body ApplicationRequest request);


	//////////// GIFT CARDS ////////////
	@Headers("X-D-Token: Impreva-Token")
	@POST("v1/GetGiftCards")
	Call<GiftInfoResponse> loadGiftCards(@Body GiftInfoRequest request);

	/**
	 * Returns the shared ConnectResult, as removeGiftCard, removeSceneCard, logout and the
	 * newsletter call do. addSceneCard differs and returns its own AddSceneCardResponse.
	 */
	@Headers("X-D-Token: Impreva-Token")
	@POST("v1/AddGiftCard")
	Call<ConnectResult> addGiftCard(@Body AddGiftCardRequest request);

	/**
	 * Removing a gift card uses a request type separate from the one used to add it, and both
	 * calls answer with ConnectResult.
	 */
	@Headers("X-D-Token: Impreva-Token")
	@POST("v1/RemoveGiftCard")
	Call<ConnectResult> removeGiftCard(@Body RemoveGiftCardRequest request);


	//////////// SCENE CARDS ////////////
	@Headers("X-D-Token: Impreva-Token")
	@POST("v1/GetSceneInfo")
	Call<SceneInfoResponse> loadSceneCards(@Body ApplicationRequest request);

	/**
	 * The only card-add call with a dedicated response type, so its result is read through
	 * AddSceneCardResponse rather than ConnectResult.
	 */
	@Headers("X-D-Token: Impreva-Token")
	@POST("v1/AddSceneCard")
	Call<AddSceneCardResponse> addSceneCard(@Body AddSceneCardRequest request);

	/**
	 * Mirrors removeGiftCard: a dedicated request type in, the generic ConnectResult out.
	 */
	@Headers("X-D-Token: Impreva-Token")
	@POST("v1/RemoveSceneCard")
	Call<ConnectResult> removeSceneCard(@Body RemoveSceneCardRequest request);


	////////////NEWSLETTER////////////
	@Headers("X-D-Token: Impreva-Token")
	@POST("v1/SaveNewsletterSubscriptionByEmail")
	Call<ConnectResult> saveNewsletterSubscriptionByEmail(@Body NewsletterSubscriptionRequest request);


	//////////// CREATE APPSESSION ////////////
	@Headers("X-D-Token: Impreva-Token")
	@POST("v1/CreateApplicationSession")
	Call<AppSession> createApplicationSession(@Body ApplicationKey applicationKey);

	// MULTI FACTOR AUTHENTICATION
	@Headers("X-D-Token: Impreva-Token")
	@POST("v1/SaveMfaInfo")
	Call<DefaultMfaResponse> saveMfaInfo(@Body SaveMfaInfoRequest request);

	/**
	 * Uses the same SkipMfaEnrollRequest body as getLoginStatus, so a change to that class alters
	 * both requests.
	 */
	@Headers("X-D-Token: Impreva-Token")
	@POST("v1/SkipMfaEnroll")
	Call<DefaultMfaResponse> skipMfaEnroll(@Body SkipMfaEnrollRequest request);

	/**
	 * Sending a token and verifying it are separate calls, and nothing in this interface orders
	 * them.
	 */
	@Headers("X-D-Token: Impreva-Token")
	@POST("v1/SendMfaToken")
	Call<SendMfaTokenResponse> sendMfaToken(@Body SendMfaTokenRequest request);

	/**
	 * Verification has its own request and response types, unlike saveMfaInfo and skipMfaEnroll,
	 * which share DefaultMfaResponse.
	 */
	@Headers("X-D-Token: Impreva-Token")
	@POST("v1/VerifyMfaToken")
	Call<VerifyMfaTokenResponse> verifyMfaToken(@Body VerifyMfaTokenRequest request);

}
