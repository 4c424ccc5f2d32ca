/*
 * Callbacks for a contact-number enrollment screen; the error and number callbacks have empty
 * defaults, so implementers may skip them.
 */
package com.fenrotor.digital.foundation.screens.mfa

interface MfaContactNumberEnrollView {
    fun sendCodeBySMS()
    fun sendCodeByCall()
    fun showErrorsWithContactNumber(errorMessage: String) {}
    fun getContactNumber(contactNumber: String) {}
}
