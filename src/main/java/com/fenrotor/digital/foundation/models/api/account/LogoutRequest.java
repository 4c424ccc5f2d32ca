package com.fenrotor.digital.foundation.models.api.account;

import com.fenrotor.digital.foundation.api.ApiRequest;
import com.fenrotor.digital.foundation.models.api.app.LanguageType;
import com.google.gson.annotations.SerializedName;

public class LogoutRequest implements ApiRequest<LogoutRequest> {
    @SerializedName("LanguageType")
    private LanguageType languageType;
    @SerializedName("SessionToken")
    private String appSessionToken = "";
    /**
     * The user id is sent under the key UserProfileGuid.
     */
    @SerializedName("UserProfileGuid")
    private String userId = "";
    @SerializedName("UserSessionToken")
    private String userSessionToken = "";

    /**
     * Sets the value for the application session token
     *
     * @param appSessionToken new value for the token
     */
    @Override
    public void setApplicationSessionToken(String appSessionToken) {
        this.appSessionToken = appSessionToken;
    }

    /**
     * Applies the user values and language to the request.
     *
     * @param userId User ID
     * @param userSessionToken User session token
     * @param languageType Language for response messages
     */
    @Override
    public void setup(String userId, String userSessionToken, LanguageType languageType) {
        this.languageType = languageType;
        // Unlike the login and sign up requests, logout sends the user id and user session token.
        // They stay "" until setup runs, and a null argument replaces the default with null.
        this.userId = userId;
        this.userSessionToken = userSessionToken;
    }

    /**
     * Gets the request body for an API call.
     */
    @Override
    public LogoutRequest getRequestBody() {
        return this;
    }
}
