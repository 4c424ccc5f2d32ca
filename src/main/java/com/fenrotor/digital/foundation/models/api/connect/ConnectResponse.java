/*
 * Subclasses inherit getResult, which converts the nested Result into an ApiResult and falls back
 * to status -1.
 */
package com.fenrotor.digital.foundation.models.api.connect;

import com.fenrotor.digital.foundation.api.ApiResponse;
import com.fenrotor.digital.foundation.api.ApiResult;
import com.google.gson.annotations.SerializedName;

/**
 * Most basic response encapsulating the result of the request.
 *
 */

public class ConnectResponse implements ApiResponse {
    @SerializedName("Result")
    private final ConnectResult result;

    /**
     * A response built this way reports status -1 until deserialization replaces result.
     */
    protected ConnectResponse() {
        result = new ConnectResult(-1);
    }

    protected ConnectResponse(ConnectResult result) {
        this.result = result;
    }

    @Override
    public ApiResult getResult() {
        // Covers a Result that deserialization left null.
        return result != null ? result.getResult() : new ApiResult(-1);
    }
}
