/*
 * Forgot-password response whose status and message list are turned into an ApiResult.
 */
package com.fenrotor.digital.foundation.models.api.account;

import com.fenrotor.digital.foundation.api.ApiResult;
import com.fenrotor.digital.foundation.models.api.connect.ConnectResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ForgotPasswordResponse extends ConnectResponse {
    @SerializedName("Status")
    private int status;

    @SerializedName("Message")
    private List<String> messages;

    @SerializedName("MessageDetails")
    private String messageDetails;

    public ForgotPasswordResponse(int status, List<String> messages) {
        this.status = status;
        // The list is copied, so later changes to the caller's list do not affect this response.
        // Passing null throws.
        this.messages = new ArrayList<>(messages);
    }

    @Override
    public ApiResult getResult() {
        // Only the first message is reported, and an empty list yields "". messageDetails is set
        // only when Gson fills it in.
        String message = messages.isEmpty() ? "" : messages.get(0);
       return new ApiResult(status, message, messageDetails);
    }
}
