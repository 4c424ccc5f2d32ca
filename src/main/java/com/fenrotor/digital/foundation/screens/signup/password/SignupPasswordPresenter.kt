package com.fenrotor.digital.foundation.screens.signup.password

import android.accounts.NetworkErrorException
import com.fenrotor.digital.foundation.R
import com.fenrotor.digital.foundation.api.ApiResult
import com.fenrotor.digital.foundation.api.ConnectEndpoints
import com.fenrotor.digital.foundation.models.api.account.LoginResponse
import com.fenrotor.digital.foundation.models.api.account.NewsletterSubscriptionRequest
import com.fenrotor.digital.foundation.models.api.account.SignUpRequest
import com.fenrotor.digital.foundation.services.networking.ApiCallResponse
import com.fenrotor.digital.foundation.services.networking.ApiService
import com.fenrotor.digital.foundation.util.ErrorLogger
import com.fenrotor.digital.foundation.util.StringUtils
import javax.inject.Inject

open class SignupPasswordPresenter @Inject constructor(
    private val stringUtils: StringUtils,
    private val view: SignupPasswordView,
    private val connectEndpoints: ConnectEndpoints,
    private val apiService: ApiService,
    private val errorLogger: ErrorLogger
) {
    companion object {
        const val MIN_PASSWORD_LENGTH = 8
        const val NEWSLETTER_ID = 1
    }

    fun validatePasswordChanged(password: String) {
        view.displayPasswordError(null)
        view.showPasswordLengthIsValid(password.length >= MIN_PASSWORD_LENGTH)
        view.showPasswordContainsUppercase(password.any { it.isUpperCase() })
        view.showPasswordContainsLowercase(password.any { it.isLowerCase() })
        view.showPasswordContainsNumber(password.any { it.isDigit() })
        view.showPasswordContainsNonAlphanumeric(password.any { !it.isLetterOrDigit() })
    }

    fun submit(firstName: String, lastName: String, email: String, subscribeNewsletter: Boolean, password: String) {
        if (!isValidPassword(password)) {
            view.displayPasswordError(stringUtils.getString(R.string.sign_up_error_password_requirements))
            return
        }

        view.showSpinner(true)
        apiService.call(connectEndpoints::signUp, SignUpRequest(firstName, lastName, email, password)) { result ->
            when (result) {
                is ApiCallResponse.Success -> {
                    if (subscribeNewsletter) {
                        subscribeToNewsletter(email)
                    }
                    handleSignUpSuccess(result.response.body())
                }
                is ApiCallResponse.Failure -> {
                    view.showSpinner(false)
                    handleSignUpFailed(ApiResult(result.error), email)
                }
            }
        }
    }

    protected open fun handleSignUpSuccess(loginResponse: LoginResponse?) {
        view.showSpinner(false)
        view.goToNextPage()
    }

    private fun isValidPassword(password: String): Boolean {
        return password.length >= MIN_PASSWORD_LENGTH &&
                password.any { it.isUpperCase() } &&
                password.any { it.isLowerCase() } &&
                password.any { it.isDigit() } &&
                password.any { !it.isLetterOrDigit() }
    }

    private fun subscribeToNewsletter(email: String) {
        apiService.call(connectEndpoints::saveNewsletterSubscriptionByEmail, NewsletterSubscriptionRequest(email, NEWSLETTER_ID)) { result ->
            if (result is ApiCallResponse.Failure) {
                errorLogger.logError(NetworkErrorException(), ApiResult(result.error))
            }
        }
    }

    private fun handleSignUpFailed(apiResult: ApiResult, email: String) {
        when (apiResult.status) {
            // no internet connection
            -4 -> view.showSignupFailed(
                stringUtils.getString(R.string.error_dialog_no_internet_connection_title),
                stringUtils.getString(R.string.error_dialog_no_internet_connection_body),
                false
            )
            // account created but not activated yet
            ApiResult.USER_NOT_ACTIVATED_ACCOUNT -> view.showSignupFailed(
                stringUtils.getString(R.string.dialog_activate_account_title),
                stringUtils.getString(R.string.dialog_activate_account_body, email),
                true
            )
            ApiResult.USER_ALREADY_EXISTS -> view.showSignupFailed(
                stringUtils.getString(R.string.user_already_exist_title),
                stringUtils.getString(R.string.user_already_exist_body, email),
                true
            )
            else -> view.showSignupFailed(stringUtils.getString(R.string.error_dialog_title), apiResult.message, false)
        }
    }
}
