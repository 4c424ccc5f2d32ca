/*
 * Drives the Google sign-in and sign-up popover. The presenter tells the view which popover to
 * show, sends login or sign-up requests through apiService, and routes each outcome back to the
 * view. When a response is authenticated, it first looks up subscription membership if a session
 * token is present and stores the result in isSubscribed. It then passes the response to
 * userProvider and registers the device, and the registration outcome decides between success and
 * an error followed by logout. An MFA response opens enrollment or a challenge instead, and after
 * verification getLoginStatus re-checks the session and resumes device registration.
 */
package com.fenrotor.store.shared.screens.account

import android.accounts.NetworkErrorException
import com.fenrotor.digital.foundation.api.ApiResult
import com.fenrotor.digital.foundation.api.ConnectEndpoints
import com.fenrotor.digital.foundation.models.api.account.LoginRequest
import com.fenrotor.digital.foundation.models.api.account.LoginResponse
import com.fenrotor.digital.foundation.models.api.account.SignUpRequest
import com.fenrotor.digital.foundation.models.api.account.mfa.SkipMfaEnrollRequest
import com.fenrotor.digital.foundation.models.api.account.social.GoogleInfo
import com.fenrotor.digital.foundation.models.api.app.LanguageType
import com.fenrotor.digital.foundation.services.networking.ApiCallResponse
import com.fenrotor.digital.foundation.services.networking.ApiService
import com.fenrotor.digital.foundation.services.user.GroupMembershipService
import com.fenrotor.digital.foundation.util.ErrorLogger
import com.fenrotor.digital.foundation.util.StringUtils
import com.fenrotor.store.shared.R
import com.fenrotor.store.shared.models.domain.user.StoreUserProvider
import com.fenrotor.store.shared.social.GoogleHelper
import com.fenrotor.store.shared.util.RegisteredDeviceController
import javax.inject.Inject
import com.fenrotor.digital.foundation.R as FoundationR

class SignInSignUpOptionsPresenter @Inject constructor(
    private val view: SignInSignUpOptionsView,
    private val apiService: ApiService,
    private val connectEndpoints: ConnectEndpoints,
    private val userProvider: StoreUserProvider,
    private val groupMembershipService: GroupMembershipService,
    private val registeredDeviceController: RegisteredDeviceController,
    private val errorLogger: ErrorLogger,
    private val googleHelper: GoogleHelper,
    private val stringUtils: StringUtils
) {

    /**
     * Subscription flag read by loginWithUserSession. Only the success callback of
     * getUserHasSubscription changes it, so a failed lookup or a missing token logs in with the
     * earlier value, which is false on a new presenter.
     */
    private var isSubscribed: Boolean = false

    /**
     * Picks the first popover from the caller's mode: true shows the login layout and false the
     * sign-up layout.
     */
    fun initView(isLogin: Boolean) {
        if (isLogin) {
            view.loginPopoverView()
        } else {
            view.signUpPopoverView()
        }
    }

    /**
     * Delegates straight to the view, which owns the switch between the two popovers.
     */
    fun switchPopover(isLogin: Boolean) {
        view.switchPopover(isLogin)
    }


    /**
     * The endpoint's response body, possibly null, goes to handleLoginSuccess, and a failed call
     * is wrapped in ApiResult for handleLoginFailed.
     */
    fun socialLogin(userId: String?, profileImageUrl: String = "", userName: String, source: SignInSource) {
        // The when is exhaustive over SignInSource, so adding a source stops this from compiling
        // until the new case is mapped to a request.
        val loginRequest = when (source) {
            SignInSource.GOOGLE -> LoginRequest(GoogleInfo(userId, profileImageUrl))
        }

        loginRequest?.let {
            apiService.call(connectEndpoints::login, it) { result ->
                when (result) {
                    is ApiCallResponse.Success -> handleLoginSuccess(result.response.body())
                    is ApiCallResponse.Failure -> handleLoginFailed(ApiResult(result.error))
                }
            }
        }
    }

    /**
     * Re-checks the server session. Only an authenticated session is written to shared preferences
     * and followed by device registration, and a success without authentication does nothing.
     */
    fun getLoginStatus() {
        val skipMfaEnrollRequest = SkipMfaEnrollRequest()
        apiService.call(connectEndpoints::getLoginStatus, skipMfaEnrollRequest) { result ->
            if (result is ApiCallResponse.Success) {
                if (result.response.body()?.loginSession?.isAuthenticated == true) {
                    userProvider.updateIsAuthenticatedToSharedPref(result.response.body()?.loginSession?.isAuthenticated)
                    registerDevice()
                }
            } else if (result is ApiCallResponse.Failure) {
                // Failures are ignored here
            }
        }
    }

    private fun shortId(accountId: String?): String? {
        val parts = accountId?.splitToSequence(".")
        if (parts != null && parts.count() <= 0) return accountId
        val segments = parts?.first()?.splitToSequence("-")
        if (segments != null && segments.count() <= 1) return segments.first()
        return segments?.elementAt(segments.count() - 2) + segments?.elementAt(segments.count() - 1)
    }

    /**
     * Checks three cases in order. An authenticated session completes login. Otherwise, an MFA
     * response with both isInvokeChallenge and isEnabled true starts MFA. Anything else, including
     * a null body, is only logged and no view callback runs, so the popover stays as it was.
     */
    private fun handleLoginSuccess(loginResponse: LoginResponse?) {
        val loginSession = loginResponse?.loginSession
        if (loginResponse != null && loginSession != null && loginSession.isAuthenticated == true) {
            val completeLogin = {
                userProvider.loginWithUserSession(loginResponse, isSubscribed)

                registerDevice()
            }
            // With a token, completeLogin waits for the subscription lookup so isSubscribed is set
            // before loginWithUserSession reads it. Without one, it runs at once with the current
            // flag.
            loginResponse.userSessionToken?.let { getUserHasSubscription(it, completeLogin) } ?: completeLogin()
        } else if (loginResponse?.mfaInfo != null &&
            loginResponse.mfaInfo.isInvokeChallenge == true &&
            loginResponse.mfaInfo.isEnabled == true
        ) {

            // No subscription lookup runs on this path, so the response reaches userProvider with
            // isSubscribed as it stands.
            userProvider.loginWithUserSession(loginResponse, isSubscribed)

            val phoneNumber = loginResponse.mfaInfo.contactNumber

            // No contact number yet means the user still has to enroll in MFA
            if (phoneNumber.isEmpty()) {
                // The enrollment screen receives the remaining skip count taken from the response.
                view.launchMfaEnrollment(loginResponse.mfaInfo.skipsRemaining)
            } else {
                val contactNumber = loginResponse.mfaInfo.contactNumber
                view.launchMfaChallenge(contactNumber)
            }

        } else {
            errorLogger.logError(IllegalStateException("Login succeeded but UserSession was not logged in."))
        }
    }

    /**
     * Both the success and the error callback call then exactly once, so login goes on even when
     * the lookup fails. Only success updates isSubscribed, from isCineClubMember.
     */
    fun getUserHasSubscription(token: String, then: () -> Unit){
        groupMembershipService.hasSubscription(token, {
            isSubscribed = it.isCineClubMember
            then()
        }, {
            errorLogger.logError(NetworkErrorException(), it)
            then()
        })
    }

    /**
     * A null apiResult falls into the else branch, where the message is null. Statuses 11, 12 and
     * 14 use the locked-error strings, and any other status shows the network-error title with the
     * result's message.
     */
    private fun handleLoginFailed(apiResult: ApiResult?) {
        when (apiResult?.status) {
            11, 12, 14 ->
                view.showErrorDialog(stringUtils.getString(R.string.locked_error_title), stringUtils.getString(R.string.locked_error_message))
            else -> {
                view.showErrorDialog(stringUtils.getString(R.string.network_error), apiResult?.message)
            }
        }

        // Google sign-out follows both branches, after the dialog has been requested.
        googleHelper.logout()
    }


    //region RegisteredDeviceController
    private fun registerDevice() {
        // result is a pair: first is the outcome, possibly null, and second is the message shown
        // in the error dialogs. Both failure outcomes log out of the app and of Google. The null
        // case only logs the error and shows a dialog.
        registeredDeviceController.registerDevice { result ->
            when (result.first) {
                RegisteredDeviceController.Result.SUCCEEDED -> {
                    // User info is refreshed before the view is told that login succeeded.
                    userProvider.refreshUserInfo()
                    view.loginSucceeded(false)
                }

                RegisteredDeviceController.Result.FAILED_TO_REGISTER -> {
                    view.deviceRegistrationFailed()
                    userProvider.logout()
                    googleHelper.logout()
                }

                RegisteredDeviceController.Result.NETWORK_ERROR -> {
                    view.showErrorDialog(stringUtils.getString(R.string.network_error), result.second)
                    userProvider.logout()
                    googleHelper.logout()
                }

                null -> {
                    errorLogger.logError(NullPointerException("RegisteredDeviceController.Result was null"))
                    view.showErrorDialog(stringUtils.getString(R.string.network_error), result.second)
                }
            }
        }
    }
    //endregion


    fun socialSignUp(userId: String?, profileImageUrl: String = "", firstName: String?, lastName: String?, email: String?, source: SignUpSource) {
        // Sign-up always sends LanguageType.ENGLISH. Names and email are passed on as given, even
        // when they are null.
        val signUpRequest = SignUpRequest(firstName, lastName, email, GoogleInfo(userId, profileImageUrl), LanguageType.ENGLISH)

        apiService.call(connectEndpoints::signUp, signUpRequest) { result ->
            when (result) {
                is ApiCallResponse.Success -> handleSignUpSuccess(result.response.body())
                is ApiCallResponse.Failure -> handleSignUpFailed(ApiResult(result.error), email)
            }
        }
    }

    /**
     * Only a result status of 32 counts as success. The view is told about a sign-up success
     * before the subscription lookup and device registration, which then follow the same path as
     * login. Any other status, including a null body, shows the generic unknown-error dialog.
     */
    private fun handleSignUpSuccess(loginResponse: LoginResponse?) {
        if (loginResponse?.result?.status == 32) {
            view.loginSucceeded(true)
            val completeLogin = {
                userProvider.loginWithUserSession(loginResponse, isSubscribed)

                registerDevice()
            }
            loginResponse?.userSessionToken?.let { getUserHasSubscription(it, completeLogin) } ?: completeLogin()
        } else {
            view.showErrorDialog(stringUtils.getString(FoundationR.string.error_dialog_unknown_title), stringUtils.getString(FoundationR.string.error_dialog_unknown_body))
        }
    }

    /**
     * Statuses -4, 5 and 29 choose the no-connection, activate-account and user-exists dialogs,
     * and the last two put the email into the body text. Every other status shows the result's
     * message.
     */
    private fun handleSignUpFailed(apiResult: ApiResult, email: String?) {
        when (apiResult.status) {
            -4 ->
                view.showErrorDialog(stringUtils.getString(FoundationR.string.error_dialog_no_internet_connection_title), stringUtils.getString(FoundationR.string.error_dialog_no_internet_connection_body))

            5 ->
                view.showErrorDialog(stringUtils.getString(FoundationR.string.dialog_activate_account_title), stringUtils.getString(FoundationR.string.dialog_activate_account_body, email))

            29 ->
                view.showErrorDialog(stringUtils.getString(FoundationR.string.user_already_exist_title), stringUtils.getString(FoundationR.string.user_already_exist_body, email))

            else ->
                view.showErrorDialog(stringUtils.getString(FoundationR.string.error_dialog_title), apiResult.message)
        }

        // As on the login path, every failure ends with a Google sign-out.
        googleHelper.logout()
    }


    /**
     * Device registration happens only if the re-checked session comes back authenticated.
     */
    fun onMfaVerificationSuccess() {
        // this call will also call registerDevice
        getLoginStatus()
    }

    /**
     * Delegates to userProvider. Unlike the failure paths, this does not sign out of Google.
     */
    fun mfaExitAndLogout() {
        userProvider.mfaExitAndLogout()
    }
}
