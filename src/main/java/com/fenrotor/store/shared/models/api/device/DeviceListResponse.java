/*
 * Response for the device list, built from a status code and a StoreDeviceResult. The status is
 * wrapped in a ConnectResult for the parent, while session info and device ids are read from the
 * nested result.
 */
package com.fenrotor.store.shared.models.api.device;

import com.fenrotor.digital.foundation.models.api.connect.ConnectResponse;
import com.fenrotor.digital.foundation.models.api.connect.ConnectResult;
import com.fenrotor.digital.foundation.models.api.connect.ConnectSessionInfo;
import com.fenrotor.store.shared.models.api.device.result.RegisteredDeviceInfo;
import com.fenrotor.store.shared.models.api.device.result.StoreDeviceResult;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DeviceListResponse extends ConnectResponse {
    @SerializedName(value = "StoreDeviceResult")
    private final StoreDeviceResult storeDeviceResult;


    public DeviceListResponse(final int status, final StoreDeviceResult storeDeviceResult) {
        super(new ConnectResult(status));

        this.storeDeviceResult = storeDeviceResult;
    }


    /**
     * Copies each device's id, in list order, into a new list presized to the device count. An
     * empty device list gives an empty result, and duplicate ids are kept.
     */
    public List<String> getRegisteredDeviceIds() {
        // Requires storeDeviceResult and its device list to be non-null, since both are
        // dereferenced without checks.
        final List<RegisteredDeviceInfo> deviceList = storeDeviceResult.getDeviceList();

        final List<String> registeredDeviceIds = new ArrayList<>(deviceList.size());

        for (final RegisteredDeviceInfo deviceInfo : deviceList) {
            registeredDeviceIds.add(deviceInfo.getDeviceId());
        }

        return registeredDeviceIds;
    }


    @Override
    public ConnectSessionInfo getConnectSessionInfo() {
        // Overrides the parent so that session info comes from the nested StoreDeviceResult.
        return storeDeviceResult.getConnectSessionInfo();
    }
}
