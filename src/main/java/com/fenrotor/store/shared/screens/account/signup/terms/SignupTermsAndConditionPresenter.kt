/*
 * Loads the user agreement through the utility provider and passes the outcome to the view. The
 * spinner goes on before the request and off in both callbacks. Then the view either shows the
 * agreement or shows a failure dialog chosen from the result's status.
 */
package com.fenrotor.store.shared.screens.account.signup.terms

import com.fenrotor.digital.foundation.api.ApiResult
import com.fenrotor.digital.foundation.models.api.utility.UtilityProvider
import com.fenrotor.digital.foundation.util.StringUtils
import com.fenrotor.store.shared.R
import javax.inject.Inject

class SignupTermsAndConditionPresenter @Inject constructor(

    private val stringUtils: StringUtils,
    private val view: SignupTermsAndConditionView,
    private val utilityProvider: UtilityProvider
) {
    fun loadTermsAndConditions() {
        view.showSpinner(true)
        utilityProvider.loadUserAgreement({
            view.showSpinner(false)
            view.showTermsAndConditions(it)
        }, {
            view.showSpinner(false)
            handleSignUpFailed(it)
        })
    }

    /**
     * Only status -4 uses the fixed no-connection title and body. Every other status gets the
     * generic title with the result's own message.
     */
    private fun handleSignUpFailed(apiResult: ApiResult) {
        // -4: no network connection
        if (apiResult.status == -4) {
            val title = stringUtils.getString(R.string.error_dialog_no_internet_connection_title)
            val body = stringUtils.getString(R.string.error_dialog_no_internet_connection_body)
            view.showApiFailed(title, body)
        } else {
            val title = stringUtils.getString(R.string.error_dialog_title)
            view.showApiFailed(title, apiResult.message)
        }
    }
}
