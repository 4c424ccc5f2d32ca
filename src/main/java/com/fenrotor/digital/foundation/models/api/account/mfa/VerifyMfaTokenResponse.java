/*
 * Gson model for the verify-token reply. It reads "trustedDeviceId", "error" and "success", and
 * the getters cover only the device id and the flag.
 */
package com.fenrotor.digital.foundation.models.api.account.mfa;

import com.fenrotor.digital.foundation.models.api.connect.MfaConnectResponse;
import com.google.gson.annotations.SerializedName;

public class VerifyMfaTokenResponse extends MfaConnectResponse {

    @SerializedName("trustedDeviceId")
    private String trustedDeviceId;

    /**
     * Has no getter, so a caller cannot read the error through this class.
     */
    @SerializedName("error")
    private MfaError mfaErrors;

    @SerializedName("success")
    private boolean isSuccess;

    public VerifyMfaTokenResponse(String trustedDeviceId, MfaError errors, boolean isSuccess) {
        this.trustedDeviceId = trustedDeviceId;
        this.mfaErrors = errors;
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getTrustedDeviceId() {
        return trustedDeviceId;
    }
}
