/*
 * Carries the session and account fields that other requests embed. setApplicationSessionToken and
 * setup fill separate fields, and getRequestBody returns the object itself.
 */
package com.fenrotor.digital.foundation.models.api.app;

import com.fenrotor.digital.foundation.api.ApiRequest;
import com.google.gson.annotations.SerializedName;

public class ApplicationRequest implements ApiRequest<ApplicationRequest> {
    @SerializedName("SessionToken")
    private String sessionToken = "";

    @SerializedName("UserProfileGuid")
    private String userProfileGuid;

    @SerializedName("UserSessionToken")
    private String userSessionToken;

    @SerializedName("LanguageType")
    private LanguageType languageType;

    @Override
    public void setApplicationSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    @Override
    public void setup(String accountId, String sessionToken, LanguageType languageType) {
        this.userProfileGuid = accountId;
        this.userSessionToken = sessionToken;
        this.languageType = languageType;
    }

    @Override
    public ApplicationRequest getRequestBody() {
        return this;
    }
}
