/*
 * Presenter for the MFA challenge screen that receives its view and shared services by injection;
 * its single action, continueSetUp, hands control straight back to the view.
 */
package com.fenrotor.digital.foundation.screens.mfa;

import android.content.SharedPreferences;

import com.fenrotor.digital.foundation.services.networking.ApiCaller;
import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.digital.foundation.util.ErrorState;

import javax.inject.Inject;

public class MfaChallengePresenter {

    private final MfaChallengeView view;
    private final SharedPreferences sharedPreferences;
    private final ErrorLogger errorLogger;
    private final ApiCaller apiCaller;
    private final ErrorState errorState;

    @Inject
    public MfaChallengePresenter(MfaChallengeView view, SharedPreferences sharedPreferences, ErrorLogger errorLogger, ApiCaller apiCaller, ErrorState errorState) {
        this.view = view;
        this.sharedPreferences = sharedPreferences;
        this.errorLogger = errorLogger;
        this.apiCaller = apiCaller;
        this. errorState = errorState;
    }

    public void continueSetUp() {
        // No checks or network calls happen here, and the view decides what continuing means.
        view.continueSetUp();
    }

}
