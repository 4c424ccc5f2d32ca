package com.fenrotor.digital.foundation.screens.mfa;

import android.content.SharedPreferences;

import com.fenrotor.digital.foundation.models.api.account.mfa.DefaultMfaResponse;
import com.fenrotor.digital.foundation.models.api.account.mfa.SkipMfaEnrollRequest;
import com.fenrotor.digital.foundation.services.networking.ApiCaller;
import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.digital.foundation.util.ErrorState;

import javax.inject.Inject;

public class MfaSetupPresenter {

    private final MfaSetupView view;
    private final SharedPreferences sharedPreferences;
    private final ErrorLogger errorLogger;
    private final ApiCaller apiCaller;
    private final ErrorState errorState;

    @Inject
    public MfaSetupPresenter(MfaSetupView view, SharedPreferences sharedPreferences, ErrorLogger errorLogger, ApiCaller apiCaller, ErrorState errorState) {
        this.view = view;
        this.sharedPreferences = sharedPreferences;
        this.errorLogger = errorLogger;
        this.apiCaller = apiCaller;
        this.errorState = errorState;
    }

    public void onLoad(int skipsRemaining) {
        // No skips left: the user has to enroll now
        if (skipsRemaining <= 0) {
            view.hideSkipsRemaining();
        }
    }

    public void startMfaEnroll() {
        view.setupMfaEnroll();
    }

    public void skipMfaEnroll() {
        SkipMfaEnrollRequest request = new SkipMfaEnrollRequest();
        apiCaller.skipMfaEnroll(request, response -> skipMfaEnrollSuccess(response),
                result -> view.skipMfaFailure(result.getMessage()));
    }

    private void skipMfaEnrollSuccess(DefaultMfaResponse response) {
        if (response.getResult().isSuccess()) {
            view.exitMfaSetup();
        } else {
            view.skipMfaFailure(response.getResult().getMessage());
        }
    }
}
