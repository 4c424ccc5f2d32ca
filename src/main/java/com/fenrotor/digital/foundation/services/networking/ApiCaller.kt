/*
 * Declares the callback-style contract for the app's account, card, MFA and utility API calls.
 * Every method takes its inputs plus two RxJava Consumer callbacks: onNext for the typed response,
 * and onError for an ApiResult. Because all the methods return Unit, results come back only
 * through these callbacks. Callers build a request model, pass both consumers, and react inside
 * them. Which thread runs the callbacks, and whether both can fire, is left to the implementation.
 */
package com.fenrotor.digital.foundation.services.networking

import com.fenrotor.digital.foundation.api.ApiResult
import com.fenrotor.digital.foundation.models.api.account.ForgotPasswordRequest
import com.fenrotor.digital.foundation.models.api.account.ForgotPasswordResponse
import com.fenrotor.digital.foundation.models.api.account.GetUserProfileInfoResponse
import com.fenrotor.digital.foundation.models.api.account.LoginRequest
import com.fenrotor.digital.foundation.models.api.account.LoginResponse
import com.fenrotor.digital.foundation.models.api.account.LogoutRequest
import com.fenrotor.digital.foundation.models.api.account.creditCard.list.CreditInfoResponse
import com.fenrotor.digital.foundation.models.api.account.giftCard.add.AddGiftCardRequest
import com.fenrotor.digital.foundation.models.api.account.giftCard.list.GiftInfoRequest
import com.fenrotor.digital.foundation.models.api.account.giftCard.list.GiftInfoResponse
import com.fenrotor.digital.foundation.models.api.account.giftCard.remove.RemoveGiftCardRequest
import com.fenrotor.digital.foundation.models.api.account.mfa.DefaultMfaResponse
import com.fenrotor.digital.foundation.models.api.account.mfa.GetMfaContactNumberRequest
import com.fenrotor.digital.foundation.models.api.account.mfa.GetMfaContactNumberResponse
import com.fenrotor.digital.foundation.models.api.account.mfa.SaveMfaInfoRequest
import com.fenrotor.digital.foundation.models.api.account.mfa.SendMfaTokenRequest
import com.fenrotor.digital.foundation.models.api.account.mfa.SendMfaTokenResponse
import com.fenrotor.digital.foundation.models.api.account.mfa.SkipMfaEnrollRequest
import com.fenrotor.digital.foundation.models.api.account.mfa.VerifyMfaTokenRequest
import com.fenrotor.digital.foundation.models.api.account.mfa.VerifyMfaTokenResponse
import com.fenrotor.digital.foundation.models.api.account.sceneCard.add.AddSceneCardRequest
import com.fenrotor.digital.foundation.models.api.account.sceneCard.add.AddSceneCardResponse
import com.fenrotor.digital.foundation.models.api.account.sceneCard.list.SceneInfoResponse
import com.fenrotor.digital.foundation.models.api.account.sceneCard.remove.RemoveSceneCardRequest
import com.fenrotor.digital.foundation.models.api.app.ApplicationRequest
import com.fenrotor.digital.foundation.models.api.connect.ConnectResult
import com.fenrotor.digital.foundation.models.api.utility.IpResponse
import com.fenrotor.digital.foundation.models.api.utility.userAgreement.UserAgreementRequest
import com.fenrotor.digital.foundation.models.api.utility.userAgreement.UserAgreementResponse

import io.reactivex.functions.Consumer

interface ApiCaller {

    /**
     * Adding a gift card answers with the generic ConnectResult, not a card-specific model. logout
     * and both card removals use the same response type.
     */
    fun addGiftCard(
        request: AddGiftCardRequest,
        onNext: Consumer<ConnectResult>,
        onError: Consumer<ApiResult>
    )

    /**
     * Unlike addGiftCard, adding a scene card has its own AddSceneCardResponse type for onNext.
     */
    fun addSceneCard(
        request: AddSceneCardRequest,
        onNext: Consumer<AddSceneCardResponse>,
        onError: Consumer<ApiResult>
    )

    /**
     * Takes the same SkipMfaEnrollRequest as skipMfaEnroll, but yields a LoginResponse, the type
     * login also returns, so one request model serves two calls.
     */
    fun getLoginStatus(
        request: SkipMfaEnrollRequest,
        onNext: Consumer<LoginResponse>,
        onError: Consumer<ApiResult>
    )

    fun getMfaContactNumber(
        request: GetMfaContactNumberRequest,
        onNext: Consumer<GetMfaContactNumberResponse>,
        onError: Consumer<ApiResult>
    )

    /**
     * This is the only call with no request argument; just the two callbacks are supplied.
     */
    fun getPublicIp(
        onNext: Consumer<IpResponse>,
        onError: Consumer<ApiResult>
    )

    /**
     * ApplicationRequest is shared by this call, loadCreditCards and loadSceneCards, so all three
     * are driven by the same request type.
     */
    fun getUserProfileInfo(
        request: ApplicationRequest,
        onNext: Consumer<GetUserProfileInfoResponse>,
        onError: Consumer<ApiResult>
    )

    fun loadCreditCards(
        request: ApplicationRequest,
        onNext: Consumer<CreditInfoResponse>,
        onError: Consumer<ApiResult>
    )

    /**
     * Gift cards are listed with their own GiftInfoRequest, whereas the credit and scene card
     * lists take the shared ApplicationRequest.
     */
    fun loadGiftCards(
        request: GiftInfoRequest,
        onNext: Consumer<GiftInfoResponse>,
        onError: Consumer<ApiResult>
    )

    fun loadSceneCards(
        request: ApplicationRequest,
        onNext: Consumer<SceneInfoResponse>,
        onError: Consumer<ApiResult>
    )

    fun loadUserAgreement(
        request: UserAgreementRequest,
        onNext: Consumer<UserAgreementResponse>,
        onError: Consumer<ApiResult>
    )

    /**
     * login and getLoginStatus both report through a LoginResponse consumer, so one onNext handler
     * type can process either result.
     */
    fun login(
        request: LoginRequest,
        onNext: Consumer<LoginResponse>,
        onError: Consumer<ApiResult>
    )

    fun logout(
        request: LogoutRequest,
        onNext: Consumer<ConnectResult>,
        onError: Consumer<ApiResult>
    )

    /**
     * Removal calls report only the generic ConnectResult, not the updated card list. A fresh list
     * needs a separate loadGiftCards or loadSceneCards call.
     */
    fun removeGiftCard(
        request: RemoveGiftCardRequest,
        onNext: Consumer<ConnectResult>,
        onError: Consumer<ApiResult>
    )

    fun removeSceneCard(
        request: RemoveSceneCardRequest,
        onNext: Consumer<ConnectResult>,
        onError: Consumer<ApiResult>
    )

    fun resetPassword(
        request: ForgotPasswordRequest,
        onNext: Consumer<ForgotPasswordResponse>,
        onError: Consumer<ApiResult>
    )

    /**
     * saveMfaInfo and skipMfaEnroll share DefaultMfaResponse, so both MFA enrolment outcomes
     * arrive as the same type.
     */
    fun saveMfaInfo(
        request: SaveMfaInfoRequest,
        onNext: Consumer<DefaultMfaResponse>,
        onError: Consumer<ApiResult>
    )

    /**
     * Sending and verifying an MFA token each use dedicated request and response types, unlike
     * saveMfaInfo and skipMfaEnroll.
     */
    fun sendMfaToken(
        request: SendMfaTokenRequest,
        onNext: Consumer<SendMfaTokenResponse>,
        onError: Consumer<ApiResult>
    )

    fun skipMfaEnroll(
        request: SkipMfaEnrollRequest,
        onNext: Consumer<DefaultMfaResponse>,
        onError: Consumer<ApiResult>
    )

    /**
     * As with every method here, errors go to an ApiResult consumer rather than the typed response
     * consumer, so all calls share one error type.
     */
    fun verifyMfaToken(
        request: VerifyMfaTokenRequest,
        onNext: Consumer<VerifyMfaTokenResponse>,
        onError: Consumer<ApiResult>
    )
}
