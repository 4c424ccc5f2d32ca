/*
 * Callbacks that LoginPresenter uses to report login, password-reset and MFA outcomes to the
 * screen.
 */
package com.fenrotor.store.shared.screens.account;

import androidx.annotation.StringRes;

public interface LoginView {
    void loginSucceeded();

    void loginFailedInvalidEmail(@StringRes int resId);

    void loginFailedInvalidPassword(@StringRes int resId);

    void loginFailedNetworkError(String errorMessage);

    void deviceRegistrationFailed();

    void accountLocked();

    void forgotPasswordSucceeded();

    void forgotPasswordFailed(String message);

    /**
     * The three forgotPasswordFailed overloads take a plain message, title and message resource
     * ids, or a title resource id with message text.
     */
    void forgotPasswordFailed(@StringRes int titleResId, @StringRes int messageResId);

    void forgotPasswordFailed(@StringRes int titleResId, String message);

    void launchMfaChallenge(final String phoneNumber);

    void launchMfaEnrollment(int skipsRemaining);
}
