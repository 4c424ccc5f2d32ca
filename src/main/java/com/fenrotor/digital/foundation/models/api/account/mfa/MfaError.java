/*
 * Gson model of an MFA error carrying a code, message, detail and severity. It extends
 * MfaConnectResponse and turns itself into an ApiResult for the shared result handling.
 */
package com.fenrotor.digital.foundation.models.api.account.mfa;

import com.fenrotor.digital.foundation.api.ApiResult;
import com.fenrotor.digital.foundation.models.api.connect.MfaConnectResponse;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class MfaError extends MfaConnectResponse {

    @SerializedName("errorCode")
    private String errorCode;

    @SerializedName("message")
    private String message;

    /**
     * The constructor does not set this field, so it stays null unless it is filled from JSON.
     */
    @SerializedName("errorDetail")
    private String errorDetail;

    @SerializedName("severity")
    private int severity;

    public MfaError(String errorCode, String message, int severity) {
        this.errorCode = errorCode;
        this.message = message;
        this.severity = severity;
    }

    public String getMfaErrorCode() {
        return errorCode;
    }

    public String getMfaErrorMessage() {
        return message;
    }

    public String getMfaErrorMessageDetails() {
        return errorDetail;
    }

    /**
     * Builds the ApiResult from the code, the message and the detail, in that order; severity is
     * not passed along.
     */
    @Override
    public ApiResult getResult() {
        return new ApiResult(errorCode, message, errorDetail);
    }

}
