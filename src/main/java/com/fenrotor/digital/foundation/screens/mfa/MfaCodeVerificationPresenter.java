/*
 * Drives the code-verification screen through three server calls: fetching the contact number,
 * verifying an entered code and resending a code. Each method builds a request and passes it to
 * ApiCaller with a success callback and a failure callback, then reports back through the view. A
 * failed call and a successful call whose result reports failure both end in codeVerificationError
 * with a message.
 */
package com.fenrotor.digital.foundation.screens.mfa;

import android.content.SharedPreferences;

import com.fenrotor.digital.foundation.models.api.account.mfa.GetMfaContactNumberRequest;
import com.fenrotor.digital.foundation.models.api.account.mfa.SendMfaTokenRequest;
import com.fenrotor.digital.foundation.models.api.account.mfa.SendMfaTokenResponse;
import com.fenrotor.digital.foundation.models.api.account.mfa.VerifyMfaTokenRequest;
import com.fenrotor.digital.foundation.models.api.account.mfa.VerifyMfaTokenResponse;
import com.fenrotor.digital.foundation.services.networking.ApiCaller;
import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.digital.foundation.util.ErrorState;

import javax.inject.Inject;

public class MfaCodeVerificationPresenter {

    private final MfaCodeVerificationView view;
    private final SharedPreferences sharedPreferences;
    private final ErrorLogger errorLogger;
    private final ApiCaller apiCaller;
    private final ErrorState errorState;

    @Inject
    public MfaCodeVerificationPresenter(MfaCodeVerificationView view, SharedPreferences sharedPreferences, ErrorLogger errorLogger, ApiCaller apiCaller, ErrorState errorState) {
        this.view = view;
        this.sharedPreferences = sharedPreferences;
        this.errorLogger = errorLogger;
        this.apiCaller = apiCaller;
        this.errorState = errorState;
    }

    public void getMfaContactNumber() {
        GetMfaContactNumberRequest getMfaContactNumberRequest = new GetMfaContactNumberRequest();
        // On success, only the contact number is passed to the view; on failure, the message goes
        // through the same verification-error path as the other calls.
        apiCaller.getMfaContactNumber(getMfaContactNumberRequest, response -> view.getContactNumber(response.getMfaContactNumber()),
                result -> {
                    view.codeVerificationError(result.getMessage());
                });
    }

    public void verifyCode(String codeToVerify, boolean trustDevice) {
        // trustDevice is sent with the code in the request, and this class neither reads nor
        // stores it.
        VerifyMfaTokenRequest verifyMfaTokenRequest = new VerifyMfaTokenRequest(codeToVerify, trustDevice);
        apiCaller.verifyMfaToken(verifyMfaTokenRequest, response -> verifyCodeSuccess(response),
                result -> view.codeVerificationError(result.getMessage()));
    }

    private void verifyCodeSuccess(VerifyMfaTokenResponse response) {
        // A response can reach the success callback and still carry a failed result, so the result
        // flag decides between verify and showing the result's message.
        if (response.getResult().isSuccess()) {
            view.verify();
        } else {
            view.codeVerificationError(response.getResult().getMessage());
        }
    }

    public void resendCode(String mfaContact, String mfaContactMethod) {
        // Both values come from the caller, and the presenter keeps no contact details of its own.
        SendMfaTokenRequest sendMfaTokenRequest = new SendMfaTokenRequest(mfaContact, mfaContactMethod);
        apiCaller.sendMfaToken(sendMfaTokenRequest, response -> sendMfaTokenSuccess(response),
                result -> view.codeVerificationError(result.getMessage()));
    }

    private void sendMfaTokenSuccess(SendMfaTokenResponse response) {
        // Uses the same split as verifyCodeSuccess: only a successful result tells the view that
        // the code was resent.
        if (response.getResult().isSuccess()) {
            view.resendCode();
        } else {
            view.codeVerificationError(response.getResult().getMessage());
        }
    }

}
