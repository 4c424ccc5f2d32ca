/*
 * Drives the login screen. attemptLogin checks the input and then calls the login API. An
 * authenticated answer goes through a subscription check into device registration, which either
 * reports success or logs the user back out. An unauthenticated answer that carries an active MFA
 * challenge stores the session and opens MFA enrollment or the challenge, and
 * onMfaVerificationSuccess later rechecks the login status and registers the device.
 * forgotPassword runs a separate reset-password flow.
 */
package com.fenrotor.store.shared.screens.account;

import android.accounts.NetworkErrorException;
import android.content.SharedPreferences;

import com.fenrotor.digital.foundation.api.ApiResult;
import com.fenrotor.digital.foundation.models.api.account.ForgotPasswordRequest;
import com.fenrotor.digital.foundation.models.api.account.ForgotPasswordResponse;
import com.fenrotor.digital.foundation.models.api.account.LoginRequest;
import com.fenrotor.digital.foundation.models.api.account.LoginResponse;
import com.fenrotor.digital.foundation.models.api.account.MfaInfo;
import com.fenrotor.digital.foundation.models.api.account.groupMembership.hasSubscriptionResponse;
import com.fenrotor.digital.foundation.models.api.account.mfa.SkipMfaEnrollRequest;
import com.fenrotor.digital.foundation.services.networking.ApiCaller;
import com.fenrotor.digital.foundation.services.user.GroupMembershipService;
import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.store.shared.R;
import com.fenrotor.store.shared.models.domain.user.StoreUserProvider;
import com.fenrotor.store.shared.util.RegisteredDeviceController;

import javax.inject.Inject;

public class LoginPresenter {

    private static final String TAG = "LoginPresenter";

    private final LoginView view;
    private final StoreUserProvider userProvider;
    private final RegisteredDeviceController registeredDeviceController;
    private final ApiCaller apiCaller;
    private final GroupMembershipService groupMembershipService;
    private final ErrorLogger errorLogger;
    @SuppressWarnings("FieldCanBeLocal")
    private hasSubscriptionResponse res;
    /**
     * Set only by getUserHasSubscription. It keeps its last value across attempts, including when
     * the check fails.
     */
    private boolean isSubscribed = false;
    private boolean isSuccess = false;
    private boolean isResult = false;
    private final SharedPreferences sharedPreferences;

    @Inject
    public LoginPresenter(LoginView view, RegisteredDeviceController deviceController,
                          StoreUserProvider userProvider, ApiCaller apiCaller,
                          GroupMembershipService groupMembershipService, ErrorLogger errorLogger,
                          SharedPreferences sharedPreferences) {
        this.view = view;
        this.userProvider = userProvider;
        this.registeredDeviceController = deviceController;
        this.apiCaller = apiCaller;
        this.groupMembershipService = groupMembershipService;
        this.errorLogger = errorLogger;
        this.sharedPreferences = sharedPreferences;
    }

    public void attemptLogin(String email, String password) {
        // Checks run in order and stop at the first problem: "" gives empty_email_field, "abc"
        // gives invalid_email, and the password is checked only after the email passes. Both
        // strings must be non-null because isEmpty is called on them directly.
        if (email.isEmpty()) {
            view.loginFailedInvalidEmail(R.string.empty_email_field);
            return;
        }

        if (!email.contains("@")) {
            view.loginFailedInvalidEmail(R.string.invalid_email);
            return;
        }

        if (password.isEmpty()) {
            view.loginFailedInvalidPassword(R.string.empty_password_field);
            return;
        }

        apiCaller.login(new LoginRequest(email, password), this::handleLoginSuccess, this::handleLoginFailed);
    }

    private void getLoginStatus() {
        apiCaller.getLoginStatus(new SkipMfaEnrollRequest(),
                loginStatusResponse -> {
                    // Only an authenticated session saves the flag and registers the device.
                    // Otherwise, and on an API failure, nothing happens and the view is not told.
                    if (loginStatusResponse.getLoginSession().isAuthenticated()) {
                        userProvider.updateIsAuthenticatedToSharedPref(loginStatusResponse.getLoginSession().isAuthenticated());
                        registerDevice();
                    }
                }, apiResult -> {
                }
        );
    }

    public void forgotPassword(String email) {
        // The only check is for an "@", so an empty email also gets the invalid_email message.
        if (!email.contains("@")) {
            view.forgotPasswordFailed(R.string.input_error, R.string.invalid_email);
        } else {
            apiCaller.resetPassword(new ForgotPasswordRequest(email), this::handleResetPasswordSuccess, this::handleResetPasswordFailed);
        }
    }

    private void handleLoginSuccess(LoginResponse response) {
        if (response.getLoginSession().isAuthenticated()) {
            // Login and device registration wait until the subscription check calls back, whether
            // it succeeded or failed, so isSubscribed is set before it is read.
            getUserHasSubscription(response.getUserSessionToken(), () -> {
                userProvider.loginWithUserSession(response, isSubscribed);
                registerDevice();
            });
        } else {
            MfaInfo mfaInfo = response.getMfaInfo();
            // A null MfaInfo, or one without both flags set, falls through to the error branch
            // below.
            if (mfaInfo != null && mfaInfo.isInvokeChallenge() && mfaInfo.isEnabled()) {
                // The session is stored before the MFA screens open. This branch does no
                // subscription check, so isSubscribed keeps whatever an earlier check left.
                userProvider.loginWithUserSession(response, isSubscribed);
                final String contactNumber = mfaInfo.getContactNumber();
                // An empty contact number opens enrollment with the remaining skip count;
                // otherwise the challenge is sent to that number.
                if (contactNumber.isEmpty()) {
                    view.launchMfaEnrollment(mfaInfo.getSkipsRemaining());
                } else {
                    view.launchMfaChallenge(contactNumber);
                }

            } else {
                // This is an error case because we don't expect an inactive UserSession
                errorLogger.logError(new IllegalStateException("Login succeeded but UserSession was not logged in."));
                view.loginFailedNetworkError(response.getResult().getMessage());
            }
        }
    }

    private void handleLoginFailed(ApiResult result) {
        int status = result.getStatus();
        // Status 2 or 10 is shown as a wrong email or password, and 11, 12 or 14 as a locked
        // account. Any other status shows the API message as a network error.
        switch (status) {
            case 2:
            case 10:
                view.loginFailedInvalidPassword(R.string.incorrect_email_or_password);
                break;

            case 11:
            case 12:
            case 14:
                view.accountLocked();
                break;

            default:
                view.loginFailedNetworkError(result.getMessage());
        }
    }

    private void handleResetPasswordSuccess(ForgotPasswordResponse response) {
        ApiResult result = response.getResult();
        // Only status 1 counts as a successful reset. Any other status is logged with its result,
        // and its message is shown.
        if (result.getStatus() == 1) {
            view.forgotPasswordSucceeded();
        } else {
            // A successful response is expected to carry the reset-succeeded status.
            errorLogger.logError(new NetworkErrorException(), result);
            view.forgotPasswordFailed(result.getMessage());
        }
    }

    private void handleResetPasswordFailed(ApiResult result) {
        String errorMessage = result.getMessage();

        switch (result.getStatus()) {
            case 10:
                // Status 10 always uses the email_not_found title. The body comes from the API
                // message, or from the fallback string resource when that message is null or
                // empty.
                if (errorMessage == null || errorMessage.isEmpty()) {
                    view.forgotPasswordFailed(R.string.email_not_found, R.string.email_not_found_body);
                } else {
                    view.forgotPasswordFailed(R.string.email_not_found, result.getMessage());
                }
                break;

            default:
                errorLogger.logError(new NetworkErrorException(), result);
                view.forgotPasswordFailed(errorMessage);
        }
    }

    private void registerDevice() {
        registeredDeviceController.registerDevice(registrationResult -> {
            // A missing outcome is logged and shown with the accompanying message, but it returns
            // before the logout below, so the user stays logged in.
            if (registrationResult.first == null) {
                errorLogger.logError(new NullPointerException("RegisteredDeviceController.Result was null"));
                view.loginFailedNetworkError(registrationResult.second);
                return;
            }

            switch (registrationResult.first) {
                case SUCCEEDED:
                    userProvider.refreshUserInfo();
                    view.loginSucceeded();
                    // Returns so that the logout after the switch runs for every other outcome.
                    return;

                case FAILED_TO_REGISTER:
                    view.deviceRegistrationFailed();
                    break;

                case NETWORK_ERROR:
                    view.loginFailedNetworkError(registrationResult.second);
                    break;
            }
            userProvider.logout();
        });
    }

    public void getUserHasSubscription(String token, Runnable then) {
        groupMembershipService.hasSubscription(token,
                response -> {
                    isSubscribed = response.isCineClubMember();
                    // then runs on both paths, so a failed check never blocks login and only
                    // leaves isSubscribed unchanged.
                    then.run();
                },
                result -> {
                    errorLogger.logMessage(result.getMessage());
                    then.run();
                }
        );
    }

    public void onMfaVerificationSuccess() {
        getLoginStatus();
    }

    public void mfaExitAndLogout() {
        userProvider.mfaExitAndLogout();
    }
}
