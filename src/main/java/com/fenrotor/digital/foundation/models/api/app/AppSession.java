package com.fenrotor.digital.foundation.models.api.app;

import com.fenrotor.digital.foundation.models.api.connect.ConnectResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Response to CreateApplicationSession: the application session token sent with later requests.
 */
public class AppSession extends ConnectResponse {
    @SerializedName("SessionToken")
    private String sessionToken;

    public String getSessionToken() {
        return sessionToken;
    }
}
