/*
 * Contract the terms presenter drives: spinner toggle, agreement display, and an error dialog with
 * optional message.
 */
package com.fenrotor.store.shared.screens.account.signup.terms

import com.fenrotor.digital.foundation.models.domain.utility.UserAgreement

interface SignupTermsAndConditionView {
    fun showTermsAndConditions(userAgreement: UserAgreement)
    fun showApiFailed(title: String, message: String?)
    fun showSpinner(show: Boolean)
}
