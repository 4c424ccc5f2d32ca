/*
 * Request body for activating a device under a nickname. The constructor fixes the platform id and
 * creates the ApplicationRequest and ConnectSessionQuery; everything else arrives through later
 * calls. setup fills the ApplicationRequest and sets the same language on both the session query
 * and the top-level Language field, which stays null until setup runs. injectConnectSessionInfo
 * then attaches session info to the query. getRequestBody returns this object, so the annotated
 * fields form the JSON.
 */
package com.fenrotor.store.shared.models.api.device;

import com.fenrotor.digital.foundation.api.ApiRequest;
import com.fenrotor.digital.foundation.models.api.app.ApplicationRequest;
import com.fenrotor.digital.foundation.models.api.app.LanguageType;
import com.fenrotor.digital.foundation.models.api.connect.ConnectSessionInfo;
import com.fenrotor.digital.foundation.models.api.connect.ConnectSessionQuery;
import com.fenrotor.store.shared.api.ConnectSessionInfoRequest;
import com.google.gson.annotations.SerializedName;

public class StoreActivateDeviceRequest implements ApiRequest<StoreActivateDeviceRequest>, ConnectSessionInfoRequest {

    @SerializedName("Language")
    private LanguageType language;

    @SerializedName("PlatformId")
    private final String platformId;

    @SerializedName("ApplicationRequest")
    private final ApplicationRequest appRequest;

    @SerializedName("SessionQuery")
    private final ConnectSessionQuery sessionQuery;

    @SerializedName("Nickname")
    private final String Nickname;

    @SerializedName("DeviceId")
    private final String DeviceId;


    public StoreActivateDeviceRequest(final String Nickname, final String DeviceId) {
        // The platform id is always "android-mobile" for this request, regardless of the
        // arguments.
        platformId = "android-mobile";
        appRequest = new ApplicationRequest();
        sessionQuery = new ConnectSessionQuery();

        this.Nickname = Nickname;
        this.DeviceId = DeviceId;
    }


    @Override
    public void setup(final String applicationId, final String applicationSessionToken, final LanguageType language) {
        appRequest.setup(applicationId, applicationSessionToken, language);
        sessionQuery.setLanguage(language);
        this.language = language;
    }


    @Override
    public void setApplicationSessionToken(String applicationToken) {
        appRequest.setApplicationSessionToken(applicationToken);
    }


    @Override
    public void injectConnectSessionInfo(final ConnectSessionInfo connectSessionInfo) {
        // A null session info is ignored, so any info already set on the query stays in place.
        if (connectSessionInfo != null) {
            sessionQuery.setSessionInfo(connectSessionInfo);
        }
    }


    @Override
    public StoreActivateDeviceRequest getRequestBody() {
        return this;
    }
}
