/*
 * ApiCallerImpl turns each account, multi-factor, card and utility operation into one generic
 * request through an injected ApiService and reports the outcome through a pair of RxJava
 * consumers. Each public method picks an endpoint function reference and passes it, with the
 * request and both consumers, to the private call helper. That helper hands everything to
 * service.call and converts the resulting ApiCallResponse into either onNext with the response
 * body or onError with an ApiResult. The class keeps no mutable state of its own, so its methods
 * can be called in any order.
 */
package com.fenrotor.digital.foundation.services.networking

import com.fenrotor.digital.foundation.api.ApiEndpoints
import com.fenrotor.digital.foundation.api.ApiRequest
import com.fenrotor.digital.foundation.api.ApiResponse
import com.fenrotor.digital.foundation.api.ApiResult
import com.fenrotor.digital.foundation.api.ConnectEndpoints
import com.fenrotor.digital.foundation.api.SubscriptionEndpoints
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
import com.fenrotor.digital.foundation.models.api.app.LanguageType
import com.fenrotor.digital.foundation.models.api.connect.ConnectResult
import com.fenrotor.digital.foundation.models.api.utility.IpResponse
import com.fenrotor.digital.foundation.models.api.utility.userAgreement.UserAgreementRequest
import com.fenrotor.digital.foundation.models.api.utility.userAgreement.UserAgreementResponse
import io.reactivex.functions.Consumer
import kotlin.reflect.KFunction
import retrofit2.Call

/**
 * The endpoint objects are only read for function references, such as apiEndpoints::getPublicIp or
 * connectEndpoints::login. Invoking them is left to service.call.
 */
class ApiCallerImpl(private val service: ApiService,
                    private val connectEndpoints: ConnectEndpoints,
                    private val apiEndpoints: ApiEndpoints,
                    private val subscriptionEndpoints: SubscriptionEndpoints) : ApiCaller {

    override fun getPublicIp(onNext: Consumer<IpResponse>, onError: Consumer<ApiResult>) {
        // The public IP lookup sends an empty body and needs no user setup
        call(apiEndpoints::getPublicIp, object: ApiRequest<String> {
            // The body is an empty string because the IP lookup carries no payload. The type
            // parameter String only has to satisfy ApiRequest<String>.
            override fun getRequestBody() = ""
            // Setup is a no-op, so whatever user id, token or language service.call supplies is
            // ignored for this request.
            override fun setup(userId: String?, userToken: String?, language: LanguageType?) = Unit
        }, onNext, onError)
    }

    override fun login(request: LoginRequest, onNext: Consumer<LoginResponse>, onError: Consumer<ApiResult>) {
        // Every method from here down to logout routes through connectEndpoints rather than
        // apiEndpoints. Each passes its request object unchanged to call.
        call(connectEndpoints::login, request, onNext, onError)
    }

    /**
     * getLoginStatus reuses the SkipMfaEnrollRequest type that skipMfaEnroll takes. It answers
     * with a LoginResponse, like login.
     */
    override fun getLoginStatus(request: SkipMfaEnrollRequest, onNext: Consumer<LoginResponse>, onError: Consumer<ApiResult>) {
        call(connectEndpoints::getLoginStatus, request, onNext, onError)
    }

    override fun resetPassword(request: ForgotPasswordRequest, onNext: Consumer<ForgotPasswordResponse>, onError: Consumer<ApiResult>) {
        call(connectEndpoints::resetPassword, request, onNext, onError)
    }

    override fun loadUserAgreement(request: UserAgreementRequest, onNext: Consumer<UserAgreementResponse>, onError: Consumer<ApiResult>) {
        call(connectEndpoints::loadUserAgreement, request, onNext, onError)
    }

    override fun skipMfaEnroll(request: SkipMfaEnrollRequest, onNext: Consumer<DefaultMfaResponse>, onError: Consumer<ApiResult>) {
        call(connectEndpoints::skipMfaEnroll, request, onNext, onError)
    }

    override fun sendMfaToken(request: SendMfaTokenRequest, onNext: Consumer<SendMfaTokenResponse>, onError: Consumer<ApiResult>) {
        call(connectEndpoints::sendMfaToken, request, onNext, onError)
    }

    override fun verifyMfaToken(request: VerifyMfaTokenRequest, onNext: Consumer<VerifyMfaTokenResponse>, onError: Consumer<ApiResult>) {
        call(connectEndpoints::verifyMfaToken, request, onNext, onError)
    }

    override fun getMfaContactNumber(request: GetMfaContactNumberRequest, onNext: Consumer<GetMfaContactNumberResponse>, onError: Consumer<ApiResult>) {
        call(connectEndpoints::getMfaContactNumber, request, onNext, onError)
    }

    override fun saveMfaInfo(request: SaveMfaInfoRequest, onNext: Consumer<DefaultMfaResponse>, onError: Consumer<ApiResult>) {
        call(connectEndpoints::saveMfaInfo, request, onNext, onError)
    }

    /**
     * This method and the two card loaders below take a bare ApplicationRequest with no extra
     * fields of their own.
     */
    override fun getUserProfileInfo(request: ApplicationRequest, onNext: Consumer<GetUserProfileInfoResponse>, onError: Consumer<ApiResult>) {
        call(connectEndpoints::getUserProfileInfo, request, onNext, onError)
    }

    override fun loadCreditCards(request: ApplicationRequest, onNext: Consumer<CreditInfoResponse>, onError: Consumer<ApiResult>) {
        call(connectEndpoints::loadCreditCards, request, onNext, onError)
    }

    override fun loadSceneCards(request: ApplicationRequest, onNext: Consumer<SceneInfoResponse>, onError: Consumer<ApiResult>) {
        call(connectEndpoints::loadSceneCards, request, onNext, onError)
    }

    override fun addSceneCard(request: AddSceneCardRequest, onNext: Consumer<AddSceneCardResponse>, onError: Consumer<ApiResult>) {
        call(connectEndpoints::addSceneCard, request, onNext, onError)
    }

    /**
     * removeSceneCard, addGiftCard, removeGiftCard and logout all report success as a plain
     * ConnectResult rather than a dedicated response type.
     */
    override fun removeSceneCard(request: RemoveSceneCardRequest, onNext: Consumer<ConnectResult>, onError: Consumer<ApiResult>) {
        call(connectEndpoints::removeSceneCard, request, onNext, onError)
    }

    override fun loadGiftCards(request: GiftInfoRequest, onNext: Consumer<GiftInfoResponse>, onError: Consumer<ApiResult>) {
        call(connectEndpoints::loadGiftCards, request, onNext, onError)
    }

    override fun addGiftCard(request: AddGiftCardRequest, onNext: Consumer<ConnectResult>, onError: Consumer<ApiResult>) {
        call(connectEndpoints::addGiftCard, request, onNext, onError)
    }

    override fun removeGiftCard(request: RemoveGiftCardRequest, onNext: Consumer<ConnectResult>, onError: Consumer<ApiResult>) {
        call(connectEndpoints::removeGiftCard, request, onNext, onError)
    }

    override fun logout(request: LogoutRequest, onNext: Consumer<ConnectResult>, onError: Consumer<ApiResult>) {
        call(connectEndpoints::logout, request, onNext, onError)
    }

    /**
     * Request is the body type carried by the ApiRequest, and T is the ApiResponse subtype that
     * the endpoint's Retrofit Call yields. The compiler ties onNext to the endpoint's result type,
     * so a mismatched consumer fails to compile rather than at runtime.
     */
    private fun<Request, T: ApiResponse> call(endpoint: KFunction<Call<T>>,
                                              request: ApiRequest<Request>,
                                              onNext: Consumer<T>, onError: Consumer<ApiResult>) {

        // The local callback captures onNext and onError, so each invocation of call gets its own
        // pair of consumers. A response that is neither Success nor Failure reaches neither
        // consumer.
        fun callback(response: ApiCallResponse<T>) {
            // The check uses a star projection because generic arguments are erased at runtime, so
            // the code can only test for Success itself and not for Success<T>.
            if (response is ApiCallResponse.Success<*>) {
                // The cast below cannot verify T at runtime. Correctness rests on service.call
                // producing a Success for the same Call<T> that the endpoint returned.
                @Suppress("UNCHECKED_CAST")
                (response as? ApiCallResponse.Success<T>)?.let {
                    // Only the body of the success's response is forwarded, so headers and status
                    // are not passed to the consumer.
                    onNext.accept(it.response.body())
                }
            }
            else if (response is ApiCallResponse.Failure<*>) {
                // A Failure is reported by wrapping its error in a new ApiResult, which gives
                // every method the same error type for onError.
                onError.accept(ApiResult(response.error))
            }
        }

        // The callback reference is the only way results reach the consumers. When and on which
        // thread it runs is decided entirely by service.call.
        service.call(endpoint, request, ::callback)
    }
}
