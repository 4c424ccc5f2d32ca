package com.fenrotor.store.shared.screens.account.signup.password

import android.accounts.NetworkErrorException
import com.fenrotor.digital.foundation.api.ConnectEndpoints
import com.fenrotor.digital.foundation.models.api.account.LoginResponse
import com.fenrotor.digital.foundation.services.networking.ApiService
import com.fenrotor.digital.foundation.services.user.GroupMembershipService
import com.fenrotor.digital.foundation.util.ErrorLogger
import com.fenrotor.digital.foundation.util.StringUtils
import com.fenrotor.store.shared.models.domain.user.StoreUserProvider
import com.fenrotor.store.shared.util.RegisteredDeviceController
import javax.inject.Inject
import com.fenrotor.store.shared.R as StoreR

/**
 * The store's last sign-up step: the password. A sign-up that comes back with a logged in session
 * logs the new user in and registers this device, as a social sign-up does; otherwise the user goes
 * on to verify the email address.
 */
class SignupPasswordPresenter @Inject constructor(
    private val stringUtils: StringUtils,
    private val view: SignupPasswordView,
    private val userProvider: StoreUserProvider,
    private val registeredDeviceController: RegisteredDeviceController,
    connectEndpoints: ConnectEndpoints,
    private val groupMembershipService: GroupMembershipService,
    apiService: ApiService,
    private val errorLogger: ErrorLogger
) : com.fenrotor.digital.foundation.screens.signup.password.SignupPasswordPresenter(stringUtils, view, connectEndpoints, apiService, errorLogger) {
    companion object {
        const val SIGNED_UP_AND_LOGGED_IN = 32
    }

    private var isSubscribed: Boolean = false

    override fun handleSignUpSuccess(loginResponse: LoginResponse?) {
        if (loginResponse?.result?.status == SIGNED_UP_AND_LOGGED_IN && loginResponse.loginSession?.isAuthenticated == true) {
            val completeLogin = {
                userProvider.loginWithUserSession(loginResponse, isSubscribed)

                registerDevice()
            }
            loginResponse.userSessionToken?.let { getUserHasSubscription(it, completeLogin) } ?: completeLogin()
        } else {
            super.handleSignUpSuccess(loginResponse)
        }
    }

    private fun getUserHasSubscription(token: String, then: () -> Unit) {
        groupMembershipService.hasSubscription(token, {
            isSubscribed = it.isCineClubMember
            then()
        }, {
            errorLogger.logError(NetworkErrorException(), it)
            then()
        })
    }

    private fun registerDevice() {
        registeredDeviceController.registerDevice { result ->
            view.showSpinner(false)
            when (result.first) {
                RegisteredDeviceController.Result.SUCCEEDED -> {
                    userProvider.refreshUserInfo()
                    view.signupSucceeded()
                }

                RegisteredDeviceController.Result.FAILED_TO_REGISTER -> {
                    view.deviceRegistrationFailed()
                    userProvider.logout()
                }

                else -> {
                    view.showSignupFailed(stringUtils.getString(StoreR.string.network_error), result.second, false)
                    userProvider.logout()
                }
            }
        }
    }
}
