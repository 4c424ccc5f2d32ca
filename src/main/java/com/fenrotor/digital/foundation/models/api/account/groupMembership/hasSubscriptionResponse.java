/*
 * Holds the reply to a membership check, which Gson fills from the keys status, result, exception,
 * message and isSuccessful. getResult packs the status together with the parsed message and
 * exception into an ApiResult.
 */
package com.fenrotor.digital.foundation.models.api.account.groupMembership;

import com.fenrotor.digital.foundation.api.ApiResponse;
import com.fenrotor.digital.foundation.api.ApiResult;
import com.fenrotor.digital.foundation.util.StringUtils;
import com.google.gson.annotations.SerializedName;

public class hasSubscriptionResponse implements ApiResponse {
    @SerializedName("status")
    private int status;
    @SerializedName("result")
    private boolean result;
    @SerializedName("exception")
    private String exception;
    @SerializedName("message")
    private String message;
    @SerializedName("isSuccessful")
    private boolean isSuccessful;

    public int getStatus() {
        return status;
    }

    public boolean result() {
        return result;
    }

    public boolean isApiCallSuccessful() { return isSuccessful; }

    public String getMessage() {
        return StringUtils.parseString(message);
    }

    public String getException() {
        return StringUtils.parseString(exception);
    }

    public boolean isCineClubMember() {
        // Needs both flags: a successful call with result false gives false, and a failed call
        // gives false whatever result holds.
        return isSuccessful && result;
    }

    @Override
    public ApiResult getResult() {
        return new ApiResult(status, getMessage(), getException());
    }
}
