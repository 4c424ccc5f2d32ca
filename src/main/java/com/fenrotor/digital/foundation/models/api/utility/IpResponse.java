package com.fenrotor.digital.foundation.models.api.utility;

import com.fenrotor.digital.foundation.models.api.connect.ConnectResponse;
import com.fenrotor.digital.foundation.util.StringUtils;
import com.google.gson.annotations.SerializedName;

/**
 * Response to GetPublicIP: the public address the device is seen from.
 */
public class IpResponse extends ConnectResponse {
    @SerializedName("IpAddress")
    private String ip;

    public String getIp() {
        return StringUtils.parseString(ip);
    }
}
