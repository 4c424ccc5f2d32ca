/*
 * Gson model for the reply to a contact-number request. It holds the value of the
 * "MfaContactNumber" key and returns it unchanged from its getter.
 */
package com.fenrotor.digital.foundation.models.api.account.mfa;

import com.fenrotor.digital.foundation.models.api.connect.MfaConnectResponse;
import com.google.gson.annotations.SerializedName;

public class GetMfaContactNumberResponse extends MfaConnectResponse {

    @SerializedName("MfaContactNumber")
    private String mfaContactNumber;

    public GetMfaContactNumberResponse(String mfaContactNumber) {
        this.mfaContactNumber = mfaContactNumber;
    }

    public String getMfaContactNumber() {
        return mfaContactNumber;
    }
}
