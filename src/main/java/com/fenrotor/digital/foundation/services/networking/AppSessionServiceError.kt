/*
 * Defines the error reported when renewing the session token reaches its attempt limit, with code
 * 12 and the same text for message and details.
 */
package com.fenrotor.digital.foundation.services.networking

import com.fenrotor.digital.foundation.error.AppError

public enum class AppSessionServiceError : AppError {
    ATTEMPTS_LIMIT_REACHED {
        override val errorCode: Int
            get() = 12

        override val errorMessage: String
            get() = "Failed to renew session token"

        override val errorDetails: String
            get() = "Failed to renew session token"
    }
}
