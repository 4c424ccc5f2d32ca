/*
 * Checks the two names for this sign-up step: when both are non-empty it navigates with them,
 * otherwise it gives each field its own error string or null.
 */
package com.fenrotor.digital.foundation.screens.signup.name

import com.fenrotor.digital.foundation.R
import com.fenrotor.digital.foundation.util.StringUtils
import javax.inject.Inject

class SignupNamePresenter @Inject constructor(
    private val stringUtils: StringUtils,
    private val view: SignupNameView
) {
    fun submit(firstName: String, lastName: String) {
        if (firstName.isNotEmpty() && lastName.isNotEmpty()) {
            view.goToNextPage(firstName, lastName)
        } else {
            // Both setters always run, so with only the first name empty, a stale last-name error
            // is cleared with null.
            view.displayFirstNameError(if (firstName.isEmpty()) stringUtils.getString(R.string.sign_up_error_please_enter_first_name) else null)
            view.dispayLastNameError(
                if (lastName.isEmpty()) stringUtils.getString(R.string.sign_up_error_please_enter_last_name) else null
            )
        }
    }
}
