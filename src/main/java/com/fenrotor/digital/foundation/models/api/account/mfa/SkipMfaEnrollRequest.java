/*
 * Request body that records a user skipping MFA enrollment. It carries only session, user and
 * language fields and serializes itself once the ApiRequest callbacks have filled them.
 */
package com.fenrotor.digital.foundation.models.api.account.mfa;

import com.fenrotor.digital.foundation.api.ApiRequest;
import com.fenrotor.digital.foundation.models.api.app.LanguageType;
import com.google.gson.annotations.SerializedName;

/**
 * Logs consumers action to bypass the Mfa, where they have not enabled Mfa
 */
public class SkipMfaEnrollRequest implements ApiRequest<SkipMfaEnrollRequest> {

    /**
     * Starts as "" so the SessionToken key has a value before setApplicationSessionToken runs.
     */
    @SerializedName("SessionToken")
    private String sessionToken = "";

    @SerializedName("LanguageType")
    private LanguageType languageType;

    @SerializedName("UserProfileGuid")
    private String userProfileGuid;

    @SerializedName("UserSessionToken")
    private String userSessionToken;

    @Override
    public void setApplicationSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    /**
     * Stores the user id, session token and language as given; later calls replace them.
     */
    @Override
    public void setup(String userId, String token, LanguageType language) {
        userProfileGuid = userId;
        userSessionToken = token;
        languageType = language;
    }

    @Override
    public SkipMfaEnrollRequest getRequestBody() {
        return this;
    }
}
