/*
 * Sends Retrofit calls described by an ApiRequest and turns each outcome into an ApiCallResponse
 * passed to a callback. call picks a path: requests needing an application session first fetch a
 * token through getSessionAndEnqueue, and the rest go straight to enqueue. enqueue stamps the
 * request with the user id, session token and language, runs the call, and passes HTTP-level
 * successes to handleResponse, which reads body.result.status. On a session-expired status the
 * code refreshes the token and re-sends at most once, using the refreshSessionIfFailure flag
 * passed between these methods.
 */
package com.fenrotor.digital.foundation.services.networking

import android.util.Log
import com.fenrotor.digital.foundation.api.ApiRequest
import com.fenrotor.digital.foundation.api.ApiResponse
import com.fenrotor.digital.foundation.application.LanguageProvider
import com.fenrotor.digital.foundation.error.ApiError
import com.fenrotor.digital.foundation.error.ApiErrors
import com.fenrotor.digital.foundation.util.UserToken
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import retrofit2.Call
import retrofit2.Response
import kotlin.reflect.KFunction

/**
 * Holds the session service, user token and language source that every request is stamped with;
 * debug only turns on logging.
 */
class ApiService(
    private val sessionService: AppSessionService,
    private val token: UserToken,
    private val language: LanguageProvider,
    debug: Boolean
) {
    /**
     * Non-null only when debug is true, so each gson?.let both pretty-prints the JSON and decides
     * whether Log.d runs at all.
     */
    private val gson: Gson? = if (debug) GsonBuilder().setPrettyPrinting().create() else null

    // Call & Enqueue

    fun <Request, T : ApiResponse> call(
        endpoint: KFunction<Call<T>>,
        request: ApiRequest<Request>,
        callback: (ApiCallResponse<T>) -> Unit
    ) {
        val requiresSession = request.requiresApplicationSession()
        if (requiresSession) {
            // Starts with refresh false, so the later enqueue receives true and may retry once
            // after an expired session.
            getSessionAndEnqueue(false, endpoint, request, callback)
        } else if (!requiresSession) {
            // Here enqueue gets false, so a session-expired status on this path fails at once with
            // no refresh.
            enqueue(false, endpoint, request, callback)
        }
    }

    private fun <Request, Response : ApiResponse> enqueue(
        refreshSessionIfFailure: Boolean,
        endpoint: KFunction<Call<Response>>,
        request: ApiRequest<Request>,
        callback: (ApiCallResponse<Response>) -> Unit
    ) {
        // Runs on every send, including the re-send after a refresh, so the request carries the
        // token and language values current at that moment.
        request.setup(token.userId, token.userSessionToken, language.getLanguageType())
        gson?.let { Log.d(tag, "calling $endpoint with ${it.toJson(request.requestBody)}") }
        // Invokes the endpoint reflectively with the request body as its only argument;
        // ApiCallback routes the Retrofit result into the when below.
        endpoint.call(request.requestBody).enqueue(ApiCallback {
            when (it) {
                is ApiCallResponse.Success -> {
                    gson?.let { json -> Log.d(tag, "$endpoint response: ${json.toJson(it.response.body())}") }
                    handleResponse(refreshSessionIfFailure, endpoint, request, it.response, callback)
                }
                is ApiCallResponse.Failure -> {
                    gson?.let { _ -> Log.d(tag, "$endpoint error: ${it.error.errorCode} ${it.error.errorMessage}") }
                    // Transport failures go to the caller unchanged and are never retried.
                    callback(ApiCallResponse.Failure(it.error))
                }
            }
        })
    }

    private fun <Request, T : ApiResponse> getSessionAndEnqueue(
        refresh: Boolean,
        endpoint: KFunction<Call<T>>,
        request: ApiRequest<Request>,
        callback: (ApiCallResponse<T>) -> Unit
    ) {
        sessionService.getAppSessionToken(refresh) { result ->
            when(result) {
                is AppSessionService.AppSessionResult.Success -> {
                    request.setApplicationSessionToken(result.token)
                    // Inverts the flag: the first fetch (refresh false) leads to enqueue(true),
                    // which allows one retry; the refreshed fetch leads to enqueue(false), so a
                    // second expiry ends the chain.
                    enqueue(!refresh, endpoint, request, callback)
                }
                is AppSessionService.AppSessionResult.Failure -> {
                    // If fetching the token fails, the request is never sent and the caller gets
                    // that error.
                    callback(ApiCallResponse.Failure(result.error))
                }
            }
        }
    }

    // Handle Response

    private fun <Request, T : ApiResponse> handleResponse(refreshSessionIfFailure: Boolean,
                                                          endpoint: KFunction<Call<T>>,
                                                          request: ApiRequest<Request>,
                                                          response: Response<T>,
                                                          callback: (ApiCallResponse<T>) -> Unit) {
        // Called after a successful response, but there may be an error message
        // If in fact it is a failed response, we want to format the error
        val body = response.body()
        if (response.isSuccessful) {
            if (body?.result != null) {
                when(body.result.status) {
                    // Status 1 and status 32 both count as success, and the raw Response is handed
                    // through.
                    1,
                    32 -> {
                        callback(ApiCallResponse.Success(response))
                    }
                    // session expired
                    16 -> {
                        // Example: the first attempt gets 16 with the flag true, so the code
                        // fetches a refreshed token and re-sends with the flag false; a second 16
                        // then reports ATTEMPTS_LIMIT_REACHED.
                        if (refreshSessionIfFailure) {
                            getSessionAndEnqueue(true, endpoint, request, callback)
                        } else {
                            callback(ApiCallResponse.Failure(AppSessionServiceError.ATTEMPTS_LIMIT_REACHED))
                        }
                    }
                    else -> {
                        if (body.result != null) {
                            // Any other status becomes an ApiError with the server's status,
                            // message and details.
                            callback(ApiCallResponse.Failure(
                                ApiError(
                                    status = body.result.status,
                                    message = body.result.message,
                                    details = body.result.messageDetails
                                )
                            ))
                        } else {
                            callback(ApiCallResponse.Failure(ApiErrors.INVALID_RESPONSE))
                        }
                    }
                }
            } else { // body == null, or body.result == null
                // A 2xx reply with no parseable result is reported as INVALID_RESPONSE.
                callback(ApiCallResponse.Failure(ApiErrors.INVALID_RESPONSE))
            }
        } else if (body?.result != null) {
            // Non-2xx HTTP replies still surface the server's result when a body was parsed, and
            // they are never retried.
            callback(ApiCallResponse.Failure(
                ApiError(
                    status = body.result.status,
                    message = body.result.message,
                    details = body.result.messageDetails
                )
            ))
        } else {
            callback(ApiCallResponse.Failure(ApiErrors.INVALID_RESPONSE))
        }
    }

    companion object {
        /**
         * Log tag used by all debug output above.
         */
        const val tag = "ApiService"
    }
}
