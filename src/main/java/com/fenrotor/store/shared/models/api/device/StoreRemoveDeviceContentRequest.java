/*
 * Request body for unregistering a device. It wraps an UnregisterDeviceRequest given at
 * construction, plus an ApplicationRequest and a ConnectSessionQuery created at construction.
 * setup fills the ApplicationRequest and the top-level Language field, and
 * injectConnectSessionInfo adds session info to the query. getRequestBody returns this object for
 * serialization, and Language stays null until setup is called.
 */
package com.fenrotor.store.shared.models.api.device;

import com.fenrotor.digital.foundation.api.ApiRequest;
import com.fenrotor.digital.foundation.models.api.app.ApplicationRequest;
import com.fenrotor.digital.foundation.models.api.app.LanguageType;
import com.fenrotor.digital.foundation.models.api.connect.ConnectSessionInfo;
import com.fenrotor.digital.foundation.models.api.connect.ConnectSessionQuery;
import com.fenrotor.store.shared.api.ConnectSessionInfoRequest;
import com.google.gson.annotations.SerializedName;

public class StoreRemoveDeviceContentRequest implements ApiRequest<StoreRemoveDeviceContentRequest>,
        ConnectSessionInfoRequest {

    @SerializedName(value = "Language")
    private LanguageType language;

    @SerializedName(value = "ApplicationRequest")
    private final ApplicationRequest applicationRequest;

    @SerializedName(value = "SessionQuery")
    private final ConnectSessionQuery sessionQuery;

    @SerializedName(value = "UnregisterDeviceRequest")
    private final UnregisterDeviceRequest unregisterDeviceRequest;


    public StoreRemoveDeviceContentRequest(final UnregisterDeviceRequest unregisterDeviceRequest) {
        applicationRequest = new ApplicationRequest();
        sessionQuery = new ConnectSessionQuery();

        this.unregisterDeviceRequest = unregisterDeviceRequest;
    }


    @Override
    public void setApplicationSessionToken(String appSessionToken) {
        applicationRequest.setApplicationSessionToken(appSessionToken);
    }


    @Override
    public void setup(final String applicationId, final String applicationSessionToken, final LanguageType language) {
        applicationRequest.setup(applicationId, applicationSessionToken, language);
        // Unlike the activate-device request, setup here does not pass the language to the session
        // query, so only the top-level Language field and the ApplicationRequest receive it.
        this.language = language;
    }


    @Override
    public void injectConnectSessionInfo(final ConnectSessionInfo connectSessionInfo) {
        // A null argument is skipped, leaving the query without session info if none was set
        // before.
        if(connectSessionInfo != null) {
            sessionQuery.setSessionInfo(connectSessionInfo);
        }
    }


    @Override
    public StoreRemoveDeviceContentRequest getRequestBody() {
        return this;
    }
}
