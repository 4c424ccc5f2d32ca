/*
 * Holds the Status, Message and MessageDetails fields that Gson reads from a store API response.
 * It exposes them one by one or bundled together as an ApiResult. Subclasses parcel these fields
 * through the two protected helpers.
 */
package com.fenrotor.store.shared.models.api;

import android.os.Parcel;

import com.fenrotor.digital.foundation.api.ApiResponse;
import com.fenrotor.digital.foundation.api.ApiResult;
import com.google.gson.annotations.SerializedName;

/**
 * Model for the status fields of a store API JSON response
 */
public class StoreResponse implements ApiResponse {
    private @SerializedName("Status")
    int status;

    private @SerializedName("Message")
    String message;

    private @SerializedName("MessageDetails")
    String messageDetails;

    public String getMessage() {
        return message;
    }

    public String getMessageDetails() {
        return messageDetails;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public ApiResult getResult() {
        // Builds a new ApiResult on each call from the current field values.
        return new ApiResult(status, message, messageDetails);
    }

    protected void setFromParcel(int status, String message, String messageDetails) {
        this.status = status;
        this.message = message;
        this.messageDetails = messageDetails;
    }

    /**
     * Writes in the order message, details, status, so the reading side must read two strings and
     * then an int before passing them to setFromParcel.
     */
    protected void writeStatusToParcel(Parcel dest) {
        dest.writeString(message);
        dest.writeString(messageDetails);
        dest.writeInt(status);
    }

}
