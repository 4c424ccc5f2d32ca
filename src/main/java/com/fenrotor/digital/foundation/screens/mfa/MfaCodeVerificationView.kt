/*
 * Implemented by MfaCodeVerificationFragment to show the outcomes of verifying, resending and
 * looking up a contact number.
 */
package com.fenrotor.digital.foundation.screens.mfa

interface MfaCodeVerificationView {
    fun verify()
    fun resendCode()
    fun codeVerificationError(errorMessage: String)
    fun getContactNumber(contactNumber: String)
}
