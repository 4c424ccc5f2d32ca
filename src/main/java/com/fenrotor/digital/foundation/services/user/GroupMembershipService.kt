/*
 * Checks whether the user behind a session token has a subscription. It builds a Retrofit client
 * on first use, pointed at the production or UAT base URL according to isProd, and enqueues the
 * call. A transport-level failure goes straight to onError. A delivered response first passes
 * through handleResponse, whose reading of the body status decides between onNext and onError. The
 * client and its base URL are kept in fields after the first call, so later calls reuse them.
 */
package com.fenrotor.digital.foundation.services.user

import android.util.Log

import com.fenrotor.digital.foundation.api.ApiResult
import com.fenrotor.digital.foundation.api.Backend
import com.fenrotor.digital.foundation.api.SubscriptionEndpoints
import com.fenrotor.digital.foundation.error.ApiError
import com.fenrotor.digital.foundation.error.ApiErrors
import com.fenrotor.digital.foundation.models.api.account.groupMembership.hasSubscriptionResponse
import com.fenrotor.digital.foundation.services.networking.ApiCallResponse
import com.fenrotor.digital.foundation.services.networking.ApiCallback
import com.fenrotor.digital.foundation.services.networking.AppSessionServiceError
import com.fenrotor.digital.foundation.util.ErrorLogger
import com.google.gson.GsonBuilder

import io.reactivex.functions.Consumer

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class GroupMembershipService(
    private val subscriptionEndpoints: SubscriptionEndpoints,
    private val errorLogger: ErrorLogger,
    private val isProd: Boolean) {

    /// Service endpoint used to determine a user's subscription status
    private lateinit var subscriptionService: SubscriptionEndpoints

    /// The base url for the subscription related API requests
    private val baseUrlSubscriptionUat = "https://apis.theatre-app.example/uat/connect/v2/subscription/"
    /// Production base url
    private val baseUrlSubscriptionProd = "https://apis.theatre-app.example/prod/connect/v2/subscription/"
    /// Used to print out response bodies
    private val gson = GsonBuilder().setPrettyPrinting().create()

    /**
     * Stays empty until the first getSubscriptionService call, which resolves it once; an empty
     * value is the signal that it has not been resolved yet.
     */
    private var baseUrlSubscription = ""

    /**
     * Builds the Retrofit service on the first call and returns the same instance afterwards; the
     * isInitialized check avoids reading the lateinit field before it has been assigned.
     */
    private fun getSubscriptionService(): SubscriptionEndpoints {
        if (!::subscriptionService.isInitialized) {
            if (baseUrlSubscription.isEmpty()) {
                // The raw constant is chosen by isProd, for example the prod URL when isProd is
                // true, and the result of Backend.url on it becomes the Retrofit base URL.
                baseUrlSubscription = Backend.url(if(isProd) baseUrlSubscriptionProd else baseUrlSubscriptionUat)
            }
            subscriptionService =  Retrofit.Builder().baseUrl(baseUrlSubscription)
                .addConverterFactory(GsonConverterFactory.create()).build().create(
                    SubscriptionEndpoints::class.java)
        }
        return subscriptionService
    }

    /// API wrapper to determine if a user has a subscription or not. No need to pass in user info because the token is
    /// used to determine the user.
    fun hasSubscription(
        token : String,
        onNext: Consumer<hasSubscriptionResponse>, onError: Consumer<ApiResult>) {
        val connectService = getSubscriptionService()
        val call = connectService.hasSubscription(token)
        // The lambda runs later, when the call completes, so hasSubscription returns before either
        // consumer is invoked.
        call.enqueue(ApiCallback { response ->
            when(response) {
                is ApiCallResponse.Success -> {
                    if (gson != null) {
                        Log.d(tag, "HasSubscription succeeded ${gson.toJson(response.response.body())}")
                    }
                    // A response that ApiCallback reported as successful is still checked here,
                    // because the body's status can turn it into a failure for onError.
                    handleResponse(response.response) { newResponse ->
                        when (newResponse) {
                            is ApiCallResponse.Success -> onNext.accept(newResponse.response.body())
                            is ApiCallResponse.Failure -> onError.accept(ApiResult(newResponse.error))
                        }
                    }
                }
                is ApiCallResponse.Failure -> {
                    if (gson != null) {
                        Log.d(tag, "error: ${response.error.errorCode} ${response.error.errorMessage}")
                    }
                    onError.accept(ApiResult(response.error))
                }
            }
        })
    }

    /**
     * Maps the body status to an outcome: 1 or 32 pass the response on as success and 16 becomes
     * ATTEMPTS_LIMIT_REACHED. Any other value, for example 5, becomes an ApiError built from the
     * body's result status, message and messageDetails.
     */
    private fun handleResponse(response: Response<hasSubscriptionResponse>,
                               callback: (ApiCallResponse<hasSubscriptionResponse>) -> Unit) {
        val responseBody = response.body()
        if (responseBody != null) {
            when (responseBody.status) {
                1,
                32 -> callback(ApiCallResponse.Success(response))
                16 -> callback(ApiCallResponse.Failure(AppSessionServiceError.ATTEMPTS_LIMIT_REACHED))
                else ->  {
                    val error = ApiError(
                        responseBody.result.status,
                        responseBody.result.message,
                        responseBody.result.messageDetails
                    )
                    callback(ApiCallResponse.Failure(error))
                }

            }
        } else {
            // A response with no parsable body reaches neither consumer as data and is reported as
            // INVALID_RESPONSE.
            callback(ApiCallResponse.Failure(ApiErrors.INVALID_RESPONSE))
        }
    }

    companion object {
        const val tag = "GroupMembershipService"
    }

}
