/*
 * Request body that submits an MFA code for checking. It also sends a flag asking the server to
 * trust the device. It serializes itself after the ApiRequest callbacks add the session, user and
 * language fields.
 */
package com.fenrotor.digital.foundation.models.api.account.mfa;

import com.fenrotor.digital.foundation.api.ApiRequest;
import com.fenrotor.digital.foundation.models.api.app.LanguageType;
import com.google.gson.annotations.SerializedName;

/**
 * Send the token to verify the Mfa validation.
 */

public class VerifyMfaTokenRequest implements ApiRequest<VerifyMfaTokenRequest> {

    /**
     * Empty string by default, so the key is filled even without setApplicationSessionToken.
     */
    @SerializedName("SessionToken")
    private String sessionToken = "";

    @SerializedName("LanguageType")
    private LanguageType languageType;

    @SerializedName("UserProfileGuid")
    private String userProfileGuid;

    @SerializedName("UserSessionToken")
    private String userSessionToken;

    @SerializedName("Token")
    private String token;

    /**
     * Sent as "Trust"; true asks for this device to be trusted.
     */
    @SerializedName("Trust")
    private boolean trust;

    public VerifyMfaTokenRequest(String token, boolean trust) {
        this.token = token;
        this.trust = trust;
    }

    @Override
    public void setApplicationSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    /**
     * The parameter named token shadows the Token field but is written to userSessionToken. The
     * MFA code set in the constructor is left untouched.
     */
    @Override
    public void setup(String userId, String token, LanguageType language) {
        userProfileGuid = userId;
        userSessionToken = token;
        languageType = language;
    }

    @Override
    public VerifyMfaTokenRequest getRequestBody() {
        return this;
    }
}
