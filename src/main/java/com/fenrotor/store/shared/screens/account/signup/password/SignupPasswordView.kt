package com.fenrotor.store.shared.screens.account.signup.password

interface SignupPasswordView {
    fun displayPasswordError(message: String?)
    fun goToNextPage()
    fun signupSucceeded()
    fun deviceRegistrationFailed()
    fun showSignupFailed(title: String?, message: String?, isLoginButton: Boolean)
    fun showPasswordLengthIsValid(isValidLength: Boolean)
    fun showPasswordContainsUppercase(hasUpperCase: Boolean)
    fun showPasswordContainsLowercase(hasLowerCase: Boolean)
    fun showPasswordContainsNumber(hasNumber: Boolean)
    fun showPasswordContainsNonAlphanumeric(hasNonAlphanumeric: Boolean)
    fun showSpinner(show: Boolean)
}
