package com.fenrotor.store.shared.models.api;

import com.fenrotor.digital.foundation.models.api.app.LanguageType;
import com.fenrotor.digital.foundation.models.api.connect.ConnectSessionInfo;
import com.google.gson.annotations.SerializedName;

/**
 * Data model specifically used with the "QueryClientUser" API endpoint.
 */
public class ClientUserRequest {
    private final
    @SerializedName("PlatformId")
    String platformId;

    private
    @SerializedName("CCToken")
    String ccToken;

    private
    @SerializedName("SessionInfo")
    SessionInfoWithAdditionalFields sessionInfo;

    private @SerializedName("LanguageType")
    LanguageType languageType;

    /**
     * Creates a model for the ClientUserRequest API call.
     */
    public ClientUserRequest() {
        // Fixed value. The field is final and is sent with every request.
        platformId = "android-mobile";
    }

    /**
     * Setting the application session token after QueryApplication has been called, but before
     * QueryClientUser has been called.
     *
     * @param applicationSessionToken token returned from QueryApplication
     */
    public void setApplicationSessionToken(String applicationSessionToken) {
        // Until injectConnectSessionInfo has run with non-null info there is no session object,
        // and this call does nothing, so call order matters.
        if (sessionInfo != null) {
            sessionInfo.setApplicationSessionToken(applicationSessionToken);
        }
    }

    /**
     * Setup the API query data so it is ready to launch a web request.
     *
     * @param userId    id provided by connect
     * @param userToken token provided by connect
     * @param language  language set on the platform
     */
    public void setup(String userId, String userToken, LanguageType language) {
        //Tied to entire object
        ccToken = userToken;
        languageType = language;

        //Tied to Session Info
        if (sessionInfo != null) {
            // Same rule here: user id, token and language reach the session only once it exists.
            // ccToken and languageType are set either way.
            sessionInfo.setup(userId, userToken, language);
        }
    }

    /**
     * Set connect specific user info into session info Object
     */
    public void injectConnectSessionInfo(ConnectSessionInfo info) {
        if (info != null) {
            // Each call replaces the session object and drops any token or setup values stored on
            // the earlier one. Null info keeps the current one.
            sessionInfo = new SessionInfoWithAdditionalFields();
            sessionInfo.injectConnectSessionInfo(info);
        }
    }
}
