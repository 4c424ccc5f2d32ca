/*
 * Converts the Result object into an ApiResult built from the status, the first entry of the
 * message list and the message details.
 */
package com.fenrotor.digital.foundation.models.api.connect;

import com.fenrotor.digital.foundation.api.ApiResponse;
import com.fenrotor.digital.foundation.api.ApiResult;
import com.fenrotor.digital.foundation.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConnectResult implements ApiResponse {
    @SerializedName("Status")
    private final int status;

    @SerializedName("Message")
    private List<String> message;

    @SerializedName("MessageDetails")
    private String messageDetails;

    public ConnectResult(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /**
     * A null or empty list gives an empty string, and any entries after the first are dropped.
     */
    private String getFirstMessage() {
        if (message == null || message.isEmpty()) {
            return "";
        }
        return message.get(0);
    }

    public String getMessageDetails() {
        // Non-empty parsed details are returned as they are; otherwise an empty string is
        // returned.
        String details = StringUtils.parseString(messageDetails);

        if (!details.isEmpty()) {
            return details;
        }

        return "";
    }

    @Override
    public ApiResult getResult() {
        return new ApiResult(status, getFirstMessage(), getMessageDetails());
    }
}
