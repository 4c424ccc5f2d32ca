package com.fenrotor.store.shared.screens.account.signup.password

interface SignupPasswordView : com.fenrotor.digital.foundation.screens.signup.password.SignupPasswordView {
    fun signupSucceeded()
    fun deviceRegistrationFailed()
}
