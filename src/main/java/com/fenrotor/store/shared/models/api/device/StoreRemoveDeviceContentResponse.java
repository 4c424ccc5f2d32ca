/*
 * Response to the remove-device request, filled by Gson from the StoreRemoveDeviceResult key.
 * Session info is read from that nested result, so the key must be present before
 * getConnectSessionInfo is called.
 */
package com.fenrotor.store.shared.models.api.device;

import com.fenrotor.digital.foundation.models.api.connect.ConnectResponse;
import com.fenrotor.digital.foundation.models.api.connect.ConnectSessionInfo;
import com.fenrotor.store.shared.models.api.device.result.StoreRemoveDeviceResult;
import com.google.gson.annotations.SerializedName;

public class StoreRemoveDeviceContentResponse extends ConnectResponse {

    @SerializedName(value = "StoreRemoveDeviceResult")
    private StoreRemoveDeviceResult removeDeviceResult;


    @Override
    public ConnectSessionInfo getConnectSessionInfo() {
        return removeDeviceResult.getConnectSessionInfo();
    }
}
