package com.fenrotor.digital.foundation.util

import com.fenrotor.digital.foundation.error.AppError

sealed class AsyncResult<out T> {
    class Success<out T>(val value: T) : AsyncResult<T>()
    class Failure(val error: AppError) : AsyncResult<Nothing>()
}
