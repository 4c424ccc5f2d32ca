/*
 * Enum of predefined AppError values; its single constant, INVALID_RESPONSE, always reports
 * errorCode 499 with fixed message and details strings.
 */
package com.fenrotor.digital.foundation.error

enum class ApiErrors : AppError {
    INVALID_RESPONSE {
        override val errorCode: Int
            get() = 499
        override val errorMessage: String
            get() = "temp errorMessage"
        override val errorDetails: String
            get() = "temp errorDetails"
    }
}
