package com.fenrotor.digital.foundation.screens.signup.email

interface SignupEmailView {
    fun displayEmailError(message: String?)
    fun goToNextScreen(email: String)
}
