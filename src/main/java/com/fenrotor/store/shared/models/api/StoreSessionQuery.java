package com.fenrotor.store.shared.models.api;

import com.fenrotor.digital.foundation.models.api.app.LanguageType;
import com.fenrotor.digital.foundation.models.api.connect.ConnectSessionInfo;
import com.google.gson.annotations.SerializedName;

/**
 * Data model wrapping the session info sent with store API queries.
 */
public class StoreSessionQuery {
    private @SerializedName("SessionInfo")
    final
    SessionInfoWithAdditionalFields sessionInfo;

    /**
     * Creates a model for the StoreSessionQuery API call.
     */
    public StoreSessionQuery() {
        // Always created here and final, so unlike ClientUserRequest every setter below takes
        // effect in any call order.
        sessionInfo = new SessionInfoWithAdditionalFields();
    }

    /**
     * Setting the application session token after QueryApplication has been called, but before
     * QueryClientUser has been called.
     *
     * @param applicationSessionToken token returned from QueryApplication
     */
    public void setApplicationSessionToken(String applicationSessionToken) {
        sessionInfo.setApplicationSessionToken(applicationSessionToken);
    }

    /**
     * Setup the API query data so it is ready to launch a web request.
     *
     * @param userId    id provided by connect
     * @param userToken token provided by connect
     * @param language  language set on the platform
     */
    public void setup(String userId, String userToken, LanguageType language) {
        sessionInfo.setup(userId, userToken, language);
    }

    /**
     * Set connect specific user info into session info Object
     */
    public void injectConnectSessionInfo(ConnectSessionInfo info) {
        // Null info changes nothing. Repeated calls overwrite the connect fields on the same
        // object instead of replacing it.
        sessionInfo.injectConnectSessionInfo(info);
    }
}
