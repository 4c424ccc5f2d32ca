/*
 * Gson model for an MFA reply that reads a success flag from the "success" key and an MfaError
 * from the "error" key. Only the flag has a getter, so the error object is reachable only through
 * Gson or reflection.
 */
package com.fenrotor.digital.foundation.models.api.account.mfa;

import com.fenrotor.digital.foundation.models.api.connect.MfaConnectResponse;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class DefaultMfaResponse extends MfaConnectResponse {

    @SerializedName("error")
    private MfaError mfaErrors;

    @SerializedName("success")
    private boolean isSuccess;

    public DefaultMfaResponse(MfaError mfaErrors, boolean isSuccess) {
        this.mfaErrors = mfaErrors;
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

}
