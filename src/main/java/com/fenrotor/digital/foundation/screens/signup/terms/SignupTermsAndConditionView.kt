/*
 * Callbacks the terms presenter uses to display the agreement, toggle the loading spinner and
 * report failed requests.
 */
package com.fenrotor.digital.foundation.screens.signup.terms

import com.fenrotor.digital.foundation.models.domain.utility.UserAgreement

interface SignupTermsAndConditionView {

    fun showTermsAndConditions(userAgreement: UserAgreement?)

    fun showSpinner(show: Boolean)

    fun showApiFailed(title: String?, message: String?)
}
