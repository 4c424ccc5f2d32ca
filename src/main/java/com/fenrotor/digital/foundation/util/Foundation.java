package com.fenrotor.digital.foundation.util;

/**
 * Implemented by the activity hosting the foundation's screens: where they hand control back to the app.
 */
public interface Foundation {
    void navigateBackToLogin();

    void mfaExitAndLogout();
}
