/*
 * Login session state filled in by Gson. The expiry is kept as the raw string, and the
 * authenticated flag is false when absent.
 */
package com.fenrotor.digital.foundation.models.api.account;

import com.google.gson.annotations.SerializedName;

public class LoginSession {
    @SerializedName("Expires")
    private String expiryTime;

    @SerializedName("IsAuthenticated")
    private boolean isAuthenticated;

    public String getExpiryTime() {
        return expiryTime;
    }

    public boolean isAuthenticated() {
        return isAuthenticated;
    }
}
