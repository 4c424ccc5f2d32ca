/*
 * Sends multi-factor authentication requests (skip or save enrollment, send or verify a token,
 * fetch the contact number) through a shared ApiCaller. Each method builds a fresh request object
 * and passes it to the caller with success and error consumers. Only verifyMfaToken hands its
 * response back; the other methods drop the success response with an empty lambda, so callers hear
 * only about errors.
 */
package com.fenrotor.digital.foundation.models.api.account.mfa;

import com.fenrotor.digital.foundation.api.ApiResult;
import com.fenrotor.digital.foundation.services.networking.ApiCaller;
import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.digital.foundation.util.ErrorState;

import io.reactivex.functions.Consumer;

@SuppressWarnings({"unused", "WeakerAccess"})
public abstract class MfaProvider {

    private static final String APP_TOKEN_KEY = "ApplicationToken";

    private final ErrorLogger errorLogger;
    private final ApiCaller apiCaller;
    private final ErrorState errorState;


    // Subclasses supply the collaborators, which are stored as given without checks.
    protected MfaProvider(
            ErrorLogger errorLogger,
            ApiCaller apiCaller,
            ErrorState errorState
    ) {
        this.errorLogger = errorLogger;
        this.apiCaller = apiCaller;
        this.errorState = errorState;
    }

    public void skipMfaEnroll(Consumer<ApiResult> error) {
        apiCaller.skipMfaEnroll(new SkipMfaEnrollRequest(), response -> {}, error);
    }

    @SuppressWarnings("SameParameterValue")
    public void saveMfaEnroll(boolean mfaOptOut, Consumer<ApiResult> error) {
        apiCaller.saveMfaInfo(new SaveMfaInfoRequest(mfaOptOut), response -> {}, error);
    }

    public void verifyMfaToken(
            String token,
            boolean trustDevice,
            Consumer<VerifyMfaTokenResponse> verified,
            Consumer<ApiResult> error
    ) {
        // The token and trustDevice travel in one request, and the verified consumer receives the
        // VerifyMfaTokenResponse.
        VerifyMfaTokenRequest request = new VerifyMfaTokenRequest(token, trustDevice);
        apiCaller.verifyMfaToken(request, verified, error);
    }

    public void sendMfaToken(
            String mfaContactNumber,
            String mfaContactMethod,
            Consumer<ApiResult> error
    ) {
        SendMfaTokenRequest request = new SendMfaTokenRequest(mfaContactNumber, mfaContactMethod);
        apiCaller.sendMfaToken(request, response -> {}, error);
    }

    public void getMfaContactNumber(Consumer<ApiResult> error) {
        GetMfaContactNumberRequest request = new GetMfaContactNumberRequest();
        // The success response is dropped here, so this method does not give the contact number
        // back to its caller.
        apiCaller.getMfaContactNumber(request, response -> {}, error);
    }

}
