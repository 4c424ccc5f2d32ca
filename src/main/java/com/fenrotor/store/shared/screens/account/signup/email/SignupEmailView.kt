/*
 * Callbacks the email presenter uses to show an error or move on with the accepted address.
 */
package com.fenrotor.store.shared.screens.account.signup.email

interface SignupEmailView {
    fun displayEmailError(message: String?)
    fun goToNextScreen(email: String)
}
