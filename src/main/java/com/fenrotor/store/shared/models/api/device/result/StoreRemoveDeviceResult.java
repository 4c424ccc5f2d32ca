/*
 * Response to a device removal, filled only by deserialization, that exposes the session and the
 * nested store result through the ApiResponse interface.
 */
package com.fenrotor.store.shared.models.api.device.result;

import com.fenrotor.digital.foundation.api.ApiResponse;
import com.fenrotor.digital.foundation.api.ApiResult;
import com.fenrotor.digital.foundation.models.api.connect.ConnectSessionInfo;
import com.fenrotor.store.shared.models.api.StoreResponse;
import com.google.gson.annotations.SerializedName;

public class StoreRemoveDeviceResult implements ApiResponse {

    @SerializedName("SessionInfo")
    private ConnectSessionInfo sessionInfo;

    @SerializedName("Result")
    private StoreResponse result;

    @Override
    public ConnectSessionInfo getConnectSessionInfo() {
        return sessionInfo;
    }

    @Override
    public ApiResult getResult() {
        // Delegates to the nested response, so a reply without a Result object makes this throw
        // NullPointerException.
        return result.getResult();
    }
}
