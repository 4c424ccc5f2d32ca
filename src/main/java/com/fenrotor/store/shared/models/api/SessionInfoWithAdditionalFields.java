package com.fenrotor.store.shared.models.api;

import com.fenrotor.digital.foundation.models.api.app.LanguageType;
import com.fenrotor.digital.foundation.models.api.connect.ConnectSessionInfo;
import com.google.gson.annotations.SerializedName;

/**
 * Session block shared by the request models. The three setters fill separate fields and never
 * clear one another's.
 */
public class SessionInfoWithAdditionalFields {

    private
    @SerializedName("SessionToken")
    String sessionToken;

    private @SerializedName("UserSessionToken")
    String userToken;

    private @SerializedName("LanguageType")
    LanguageType languageType;

    private @SerializedName("UserProfileGuid")
    String userId;

    private @SerializedName("CineplexTokenExpiry")
    String tokenExpiry;

    private @SerializedName("CineplexConnectId")
    String connectId;

    private @SerializedName("Email")
    String email;

    private @SerializedName("FirstName")
    String firstName;

    private @SerializedName("Language")
    String language;

    private @SerializedName("LastName")
    String lastName;

    private @SerializedName("Login")
    String login;

    private @SerializedName("SessionId")
    String sessionId;

    /**
     * Setting the application session token after QueryApplication has been called, but before
     * QueryClientUser has been called.
     *
     * @param applicationSessionToken token returned from QueryApplication
     */
    public void setApplicationSessionToken(String applicationSessionToken) {
        // The application token goes under "SessionToken". The user token from setup goes under
        // "UserSessionToken".
        sessionToken = applicationSessionToken;
    }

    /**
     * Setup the API query data so it is ready to launch a web request.
     *
     * @param userId    id provided by connect
     * @param userToken token provided by connect
     * @param language  language set on the platform
     */
    public void setup(String userId, String userToken, LanguageType language) {
        //Tied to Session Info
        this.userId = userId;
        this.userToken = userToken;
        // languageType is the enum from setup. The "Language" field is the string from the connect
        // info, and both are sent.
        this.languageType = language;
    }

    /**
     * Set connect specific user info into session info Object
     */
    public void injectConnectSessionInfo(ConnectSessionInfo info) {
        // Null info leaves every connect field as it was. Fields that are never set stay null, and
        // Gson omits them by default.
        if (info != null) {
            this.connectId = info.getConnectId();
            this.tokenExpiry = info.getTokenExpiry();
            this.email = info.getEmail();
            this.firstName = info.getFirstName();
            this.language = info.getLanguage();
            this.lastName = info.getLastName();
            this.login = info.getLogin();
            this.sessionId = info.getSessionId();
        }
    }
}
