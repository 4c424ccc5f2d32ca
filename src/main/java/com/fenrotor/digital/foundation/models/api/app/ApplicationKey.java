/*
 * Holds the application key, device id and user agent, serialized as ApplicationKey, UID and
 * UserAgent; all three are fixed at construction.
 */
package com.fenrotor.digital.foundation.models.api.app;

import com.google.gson.annotations.SerializedName;

public class ApplicationKey {
    @SerializedName("ApplicationKey")
    private final String applicationKey;

    @SerializedName("UID")
    private final String deviceId;

    @SerializedName("UserAgent")
    private final String userAgent;

    public ApplicationKey(String applicationKey, String deviceId, String userAgent) {
        this.applicationKey = applicationKey;
        this.deviceId = deviceId;
        this.userAgent = userAgent;
    }
}
