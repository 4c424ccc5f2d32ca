/*
 * Adapts any Throwable to AppError with the fixed code -1000. The message is localizedMessage, or
 * toString() when that is null, and errorDetails returns that same message.
 */
package com.fenrotor.digital.foundation.error

class ThrowableError(private val throwable: Throwable) : AppError {
    override val errorMessage: String
        get() = throwable.localizedMessage ?: throwable.toString()
    override val errorDetails: String
        get() {
            throwable.cause?.localizedMessage
            return errorMessage
        }
    override val errorCode: Int
        get() = -1000
}
