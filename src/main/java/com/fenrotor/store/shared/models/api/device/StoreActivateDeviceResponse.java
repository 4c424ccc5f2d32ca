/*
 * Activation response that carries only the ConnectResult handed to the parent. It adds no fields
 * and does not override the session info lookup.
 */
package com.fenrotor.store.shared.models.api.device;

import com.fenrotor.digital.foundation.models.api.connect.ConnectResponse;
import com.fenrotor.digital.foundation.models.api.connect.ConnectResult;

public class StoreActivateDeviceResponse extends ConnectResponse {

    public StoreActivateDeviceResponse(final ConnectResult connectResult) {
        super(connectResult);
    }
}
