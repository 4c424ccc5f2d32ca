/*
 * A sealed result of an API call: a Retrofit response on success, or an AppError with an optional
 * throwable on failure.
 */
package com.fenrotor.digital.foundation.services.networking

import com.fenrotor.digital.foundation.error.AppError

import retrofit2.Response

sealed class ApiCallResponse<T> {
    class Success<T>(val response: Response<T>) : ApiCallResponse<T>()
    class Failure<T>(val error: AppError, val t: Throwable? = null) : ApiCallResponse<T>()
}
