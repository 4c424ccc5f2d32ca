/*
 * Loads the user agreement for the sign-up terms screen and forwards the outcome to the view. The
 * spinner is shown before the request and hidden in each callback. On success the agreement goes
 * to the view; on failure the ApiResult goes to handleSignUpFailed, which chooses the dialog's
 * title and message.
 */
package com.fenrotor.digital.foundation.screens.signup.terms

import com.fenrotor.digital.foundation.R
import com.fenrotor.digital.foundation.api.ApiResult
import com.fenrotor.digital.foundation.models.api.utility.UtilityProvider
import com.fenrotor.digital.foundation.util.StringUtils
import javax.inject.Inject

class SignupTermsAndConditionPresenter @Inject constructor(private val stringUtils: StringUtils,
                                                           private val view: SignupTermsAndConditionView,
                                                           private val utilityProvider: UtilityProvider) {

    fun loadTermsAndConditions() {
        view.showSpinner(true)
        // Each callback hides the spinner before anything else, so it never stays visible
        // whichever way the request ends.
        utilityProvider.loadUserAgreement(
                success = {
                    view.showSpinner(false)
                    view.showTermsAndConditions(userAgreement = it)
                },
                failure = {
                    view.showSpinner(false)
                    handleSignUpFailed(apiResult = it)
                }
        )
    }

    private fun handleSignUpFailed(apiResult: ApiResult) {
        // -4 is the status reported when there is no internet connection
        if (apiResult.status == -4) {
            view.showApiFailed(
                    title = stringUtils.getString(R.string.error_dialog_no_internet_connection_title),
                    message = stringUtils.getString(R.string.error_dialog_no_internet_connection_body)
            )
        } else {
            // Any status other than -4 uses the generic error title together with the message
            // carried by the ApiResult.
            view.showApiFailed(
                    title = stringUtils.getString(R.string.error_dialog_title),
                    message = apiResult.message
            )
        }
    }
}
