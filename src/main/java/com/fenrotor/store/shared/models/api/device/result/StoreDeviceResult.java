/*
 * Pairs a session info with a list of registered devices, keeping its own copy of the list so
 * callers cannot change it.
 */
package com.fenrotor.store.shared.models.api.device.result;

import com.fenrotor.digital.foundation.models.api.connect.ConnectSessionInfo;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StoreDeviceResult {

    @SerializedName("SessionInfo")
    private final ConnectSessionInfo sessionInfo;

    @SerializedName("DeviceList")
    private final List<RegisteredDeviceInfo> deviceList;

    public StoreDeviceResult(ConnectSessionInfo sessionInfo, List<RegisteredDeviceInfo> deviceList) {
        this.sessionInfo = sessionInfo;
        // Copying throws NullPointerException on a null list; the session info is stored as given.
        this.deviceList = new ArrayList<>(deviceList);
    }

    public List<RegisteredDeviceInfo> getDeviceList() {
        // Each call returns a fresh copy.
        return new ArrayList<>(deviceList);
    }

    public ConnectSessionInfo getConnectSessionInfo() {
        return sessionInfo;
    }
}
