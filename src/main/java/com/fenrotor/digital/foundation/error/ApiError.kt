/*
 * Wraps a status, message and details from an API as an AppError, passing status through unchanged
 * as errorCode.
 */
package com.fenrotor.digital.foundation.error

class ApiError(
     status: Int,
     message: String,
     details: String) : AppError {
    override val errorCode: Int = status
    override val errorMessage: String = message
    override val errorDetails: String = details
}
