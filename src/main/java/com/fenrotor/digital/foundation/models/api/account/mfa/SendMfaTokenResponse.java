/*
 * Gson model for the reply to a send-token request. It exposes "mfaTokenLength", which is 0 if the
 * key is absent.
 */
package com.fenrotor.digital.foundation.models.api.account.mfa;

import com.fenrotor.digital.foundation.models.api.connect.MfaConnectResponse;
import com.google.gson.annotations.SerializedName;

public class SendMfaTokenResponse extends MfaConnectResponse {

    @SerializedName("mfaTokenLength")
    private int mfaTokenLength;

    public SendMfaTokenResponse(int mfaTokenLength) {
        this.mfaTokenLength = mfaTokenLength;
    }

    public int getMfaTokenLength() {
        return mfaTokenLength;
    }
}
