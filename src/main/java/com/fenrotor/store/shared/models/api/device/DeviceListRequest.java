/*
 * Request body for fetching the device list. It wraps an ApplicationRequest created at
 * construction and a ConnectSessionInfo that arrives later through injectConnectSessionInfo. Both
 * setup and setApplicationSessionToken delegate to the wrapped ApplicationRequest. getRequestBody
 * returns the object itself, so its fields are serialized under the keys CSGSessionInfo and
 * ApplicationRequest.
 */
package com.fenrotor.store.shared.models.api.device;

import com.fenrotor.digital.foundation.api.ApiRequest;
import com.fenrotor.digital.foundation.models.api.app.ApplicationRequest;
import com.fenrotor.digital.foundation.models.api.app.LanguageType;
import com.fenrotor.digital.foundation.models.api.connect.ConnectSessionInfo;
import com.fenrotor.store.shared.api.ConnectSessionInfoRequest;
import com.google.gson.annotations.SerializedName;

public class DeviceListRequest implements ApiRequest<DeviceListRequest>, ConnectSessionInfoRequest{

    /**
     * Stays null until injected. Unlike the store requests, a null argument is stored as is,
     * replacing any earlier value.
     */
    @SerializedName(value = "CSGSessionInfo")
    private ConnectSessionInfo sessionInfo;

    @SerializedName(value = "ApplicationRequest")
    private final ApplicationRequest applicationRequest;

    public DeviceListRequest() {
        applicationRequest = new ApplicationRequest();
    }

    @Override
    public void setup(final String applicationId, final String applicationSessionToken, final LanguageType language) {
        applicationRequest.setup(applicationId, applicationSessionToken, language);
    }


    @Override
    public void setApplicationSessionToken(final String applicationToken) {
        applicationRequest.setApplicationSessionToken(applicationToken);
    }


    @Override
    public void injectConnectSessionInfo(final ConnectSessionInfo connectSessionInfo) {
        this.sessionInfo = connectSessionInfo;
    }


    @Override
    public DeviceListRequest getRequestBody() {
        return this;
    }
}
