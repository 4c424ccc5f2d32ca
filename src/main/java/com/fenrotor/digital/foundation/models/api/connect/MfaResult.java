/*
 * Maps a success flag and an optional error object to an ApiResult.
 */
package com.fenrotor.digital.foundation.models.api.connect;

import com.fenrotor.digital.foundation.api.ApiResponse;
import com.fenrotor.digital.foundation.api.ApiResult;
import com.fenrotor.digital.foundation.models.api.account.mfa.MfaError;
import com.google.gson.annotations.SerializedName;

public class MfaResult implements ApiResponse{

    @SerializedName("success")
    private boolean isSuccess;

    @SerializedName("error")
    private MfaError mfaErrors;

    public MfaError getError() {
        return mfaErrors;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    @Override
    public ApiResult getResult() {
        // Success becomes status 1 and failure 0. With no error object, the message and details
        // are null; for example, {"success":true} gives status 1 with null texts.
        return new ApiResult((isSuccess ? 1 : 0),
                mfaErrors != null ? mfaErrors.getMfaErrorMessage() : null,
                mfaErrors != null ? mfaErrors.getMfaErrorMessageDetails() : null);
    }
}
