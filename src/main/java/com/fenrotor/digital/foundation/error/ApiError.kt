package com.fenrotor.digital.foundation.error

class ApiError(
     override val errorCode: Int,
     override val errorMessage: String,
     override val errorDetails: String) : AppError
