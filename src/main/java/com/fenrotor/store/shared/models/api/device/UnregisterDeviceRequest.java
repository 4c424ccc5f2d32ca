/*
 * Holds the id of the device to unregister, serialized under the DeviceId key inside the remove
 * request.
 */
package com.fenrotor.store.shared.models.api.device;

import com.google.gson.annotations.SerializedName;

public class UnregisterDeviceRequest {

    @SerializedName(value = "DeviceId")
    private final String deviceId;


    public UnregisterDeviceRequest(final String deviceId) {
        this.deviceId = deviceId;
    }

}
