package com.fenrotor.digital.foundation.services.networking

import com.fenrotor.digital.foundation.api.ApiResult
import com.fenrotor.digital.foundation.error.ApiError

import java.io.IOException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback handing the outcome of a call on as an ApiCallResponse: every response that arrives
 * is a Success (its status is read by the caller); a call that fails to reach the server is a Failure,
 * with status -4 (not connected) when the network could not be used.
 */
class ApiCallback<T>(private val onResult: (ApiCallResponse<T>) -> Unit) : Callback<T> {

    override fun onResponse(call: Call<T>, response: Response<T>) {
        onResult(ApiCallResponse.Success(response))
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        val result = if (t is IOException) ApiResult(ApiResult.NOT_CONNECTED) else ApiResult(t)
        onResult(ApiCallResponse.Failure(ApiError(result.status, result.message, result.messageDetails ?: ""), t))
    }
}
