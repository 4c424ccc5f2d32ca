/*
 * Common error shape shared by API, enum and Throwable errors: a numeric code, message and
 * details.
 */
package com.fenrotor.digital.foundation.error

interface AppError {
    val errorCode: Int
    val errorMessage: String
    val errorDetails: String
}
