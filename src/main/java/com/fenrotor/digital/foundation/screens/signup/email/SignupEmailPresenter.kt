package com.fenrotor.digital.foundation.screens.signup.email

import androidx.core.util.PatternsCompat
import com.fenrotor.digital.foundation.R
import com.fenrotor.digital.foundation.util.StringUtils
import javax.inject.Inject

class SignupEmailPresenter @Inject constructor(
    private val stringUtils: StringUtils,
    private val view: SignupEmailView
) {
    fun submit(email: String) {
        val emailError: String? = if (email.isEmpty()) {
            stringUtils.getString(R.string.sign_up_error_please_enter_email)
        } else if (!PatternsCompat.EMAIL_ADDRESS.matcher(email).matches()) {
            stringUtils.getString(R.string.sign_up_error_invalid_email)
        } else {
            null
        }

        view.displayEmailError(emailError)

        if (emailError == null) {
            view.goToNextScreen(email)
        }
    }
}
