/*
 * Callbacks the MFA setup screen provides for its presenter to drive it.
 */
package com.fenrotor.digital.foundation.screens.mfa

interface MfaSetupView {
    fun hideSkipsRemaining()
    fun setupMfaEnroll()
    fun exitMfaSetup()
    fun skipMfaFailure(errorMessage: String)
}
