/*
 * Reads a lowercase result object and turns it into an ApiResult through MfaResult.
 */
package com.fenrotor.digital.foundation.models.api.connect;

import com.fenrotor.digital.foundation.api.ApiResponse;
import com.fenrotor.digital.foundation.api.ApiResult;
import com.google.gson.annotations.SerializedName;

public class MfaConnectResponse implements ApiResponse {
    @SerializedName("result")
    private final MfaResult result;

    /**
     * Starts with a default MfaResult whose success flag is false.
     */
    protected MfaConnectResponse() {
        result = new MfaResult();
    }

    protected MfaConnectResponse(MfaResult result) {
        this.result = result;
    }

    @Override
    public ApiResult getResult() {
        // Relies on result being non-null.
        return result.getResult();
    }
}
