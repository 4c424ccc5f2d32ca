/*
 * Stands in for the ConnectEndpoints Retrofit interface in tests. Five endpoints route through
 * public function-typed properties: creating the application session, login, sign-up, the
 * login-status query and the newsletter subscription. A test can replace these properties to
 * return a prepared Call or to capture the request. Every other endpoint returns a new
 * MockRetrofitCall on each call and cannot be changed. Each property is read at call time, so an
 * assignment affects only calls made after it. Nothing here stores the requests it receives.
 */
package com.fenrotor.digital.foundation.test

import com.fenrotor.digital.foundation.api.ConnectEndpoints
import com.fenrotor.digital.foundation.models.api.account.ForgotPasswordRequest
import com.fenrotor.digital.foundation.models.api.account.ForgotPasswordResponse
import com.fenrotor.digital.foundation.models.api.account.GetUserProfileInfoResponse
import com.fenrotor.digital.foundation.models.api.account.LoginRequest
import com.fenrotor.digital.foundation.models.api.account.LoginResponse
import com.fenrotor.digital.foundation.models.api.account.LogoutRequest
import com.fenrotor.digital.foundation.models.api.account.NewsletterSubscriptionRequest
import com.fenrotor.digital.foundation.models.api.account.SignUpRequest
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
import com.fenrotor.digital.foundation.models.api.app.AppSession
import com.fenrotor.digital.foundation.models.api.app.ApplicationKey
import com.fenrotor.digital.foundation.models.api.app.ApplicationRequest
import com.fenrotor.digital.foundation.models.api.connect.ConnectResult
import com.fenrotor.digital.foundation.models.api.utility.userAgreement.UserAgreementRequest
import com.fenrotor.digital.foundation.models.api.utility.userAgreement.UserAgreementResponse
import retrofit2.Call

class MockConnectEndpoints : ConnectEndpoints {

    /**
     * The default lambda ignores the key and builds a fresh MockRetrofitCall on each invocation.
     * The override forwards its nullable argument unchanged, so a replacement lambda sees exactly
     * what the caller passed, null included.
     */
    var createApplicationSessionMock: (ApplicationKey?) -> Call<AppSession> = { MockRetrofitCall() }
    override fun createApplicationSession(appKey: ApplicationKey?): Call<AppSession> {
        return createApplicationSessionMock.invoke(appKey)
    }

    /**
     * Because this is a var read on every call, a test can assign it before the first login and
     * reassign it to give a second attempt a different result.
     */
    var loginMock: (LoginRequest?) -> Call<LoginResponse> = { MockRetrofitCall() }
    override fun login(loginRequest: LoginRequest?): Call<LoginResponse> {
        return loginMock.invoke(loginRequest)
    }

    /**
     * Sign-up returns the same Call<LoginResponse> type as login but has its own property, so the
     * two can be given different results in one test.
     */
    var signUpMock: (SignUpRequest?) -> Call<LoginResponse> = { MockRetrofitCall() }
    override fun signUp(signUpRequest: SignUpRequest?): Call<LoginResponse> {
        return signUpMock.invoke(signUpRequest)
    }

    /**
     * Logout has no property and cannot be redirected from a test. Each call returns a new
     * MockRetrofitCall.
     */
    override fun logout(logoutRequest: LogoutRequest?): Call<ConnectResult> = MockRetrofitCall()

    /**
     * The property name differs from the method it backs: getLoginStatus reads loginStatusMock.
     * The request type it takes is SkipMfaEnrollRequest, the same type skipMfaEnroll accepts.
     */
    var loginStatusMock: (SkipMfaEnrollRequest?) -> Call<LoginResponse> = { MockRetrofitCall() }
    override fun getLoginStatus(request: SkipMfaEnrollRequest?): Call<LoginResponse> {
        return loginStatusMock.invoke(request)
    }

    /**
     * From here through the MFA endpoints, every method is a fixed expression body. The request is
     * ignored, and a new MockRetrofitCall is returned, typed by Kotlin inference to the method's
     * declared response.
     */
    override fun resetPassword(request: ForgotPasswordRequest?): Call<ForgotPasswordResponse> = MockRetrofitCall()
    override fun getUserProfileInfo(request: ApplicationRequest?): Call<GetUserProfileInfoResponse> = MockRetrofitCall()
    override fun loadUserAgreement(request: UserAgreementRequest?): Call<UserAgreementResponse> = MockRetrofitCall()
    override fun loadCreditCards(request: ApplicationRequest?): Call<CreditInfoResponse> = MockRetrofitCall()

    override fun loadSceneCards(request: ApplicationRequest?): Call<SceneInfoResponse> = MockRetrofitCall()
    override fun addSceneCard(request: AddSceneCardRequest?): Call<AddSceneCardResponse> = MockRetrofitCall()
    override fun removeSceneCard(request: RemoveSceneCardRequest?): Call<ConnectResult> = MockRetrofitCall()

    override fun loadGiftCards(request: GiftInfoRequest?): Call<GiftInfoResponse> = MockRetrofitCall()
    override fun addGiftCard(request: AddGiftCardRequest?): Call<ConnectResult> = MockRetrofitCall()
    override fun removeGiftCard(request: RemoveGiftCardRequest?): Call<ConnectResult> = MockRetrofitCall()

    /**
     * The MFA endpoints are also fixed, so a test driving an MFA flow gets only the default Call
     * at each step.
     */
    override fun skipMfaEnroll(request: SkipMfaEnrollRequest?): Call<DefaultMfaResponse> = MockRetrofitCall()
    override fun saveMfaInfo(request: SaveMfaInfoRequest?): Call<DefaultMfaResponse> = MockRetrofitCall()
    override fun verifyMfaToken(request: VerifyMfaTokenRequest?): Call<VerifyMfaTokenResponse> = MockRetrofitCall()
    override fun sendMfaToken(request: SendMfaTokenRequest?): Call<SendMfaTokenResponse> = MockRetrofitCall()
    override fun getMfaContactNumber(request: GetMfaContactNumberRequest?): Call<GetMfaContactNumberResponse> = MockRetrofitCall()

    /**
     * Newsletter subscription follows the replaceable-property pattern and returns
     * Call<ConnectResult> by default. The request object is passed through, so a test lambda can
     * check what was sent.
     */
    var saveNewsletterSubscriptionByEmailMock: (NewsletterSubscriptionRequest?) -> Call<ConnectResult> = { MockRetrofitCall() }
    override fun saveNewsletterSubscriptionByEmail(newsletterSubscriptionRequest: NewsletterSubscriptionRequest?): Call<ConnectResult> {
        return saveNewsletterSubscriptionByEmailMock.invoke(newsletterSubscriptionRequest)
    }

}
