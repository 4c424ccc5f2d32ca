/*
 * Holds one registered device's JSON fields; the id is fixed at construction and is the only field
 * code can read back.
 */
package com.fenrotor.store.shared.models.api.device.result;

import com.fenrotor.digital.foundation.models.domain.DateTime;
import com.google.gson.annotations.SerializedName;

public class RegisteredDeviceInfo {

    @SerializedName("DeviceId")
    private final String deviceId;

    @SerializedName("DeviceName")
    private String deviceName;

    @SerializedName("DeviceDescription")
    private String deviceDescription;

    @SerializedName("DateAdded")
    private DateTime dateAdded;

    /**
     * Name, description and added date stay null unless filled by deserialization.
     */
    public RegisteredDeviceInfo(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

}
