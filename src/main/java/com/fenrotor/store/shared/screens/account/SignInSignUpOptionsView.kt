/*
 * Callbacks the presenter uses to drive the screen: choosing popovers, reporting login and
 * registration results, showing errors and launching MFA.
 */
package com.fenrotor.store.shared.screens.account

interface SignInSignUpOptionsView {
    fun loginPopoverView()
    fun signUpPopoverView()
    /**
     * Called with true from sign-up success and with false after device registration succeeds.
     */
    fun loginSucceeded(isSignUp: Boolean)

    fun switchPopover(isLogin: Boolean)
    fun showErrorDialog(title: String, message: String?)
    fun deviceRegistrationFailed()

    fun launchMfaEnrollment(skipsRemaining: Int)
    fun launchMfaChallenge(mfaContactNumber: String)
}
