/*
 * Request body for fetching the MFA contact number. Gson serializes the object itself, since
 * getRequestBody returns this. ApiRequest callbacks fill in the application session token and the
 * user's id, session token and language.
 */
package com.fenrotor.digital.foundation.models.api.account.mfa;

import com.fenrotor.digital.foundation.api.ApiRequest;
import com.fenrotor.digital.foundation.models.api.app.LanguageType;
import com.google.gson.annotations.SerializedName;

/**
 * Get the contact number associated with the Mfa.
 */
public class GetMfaContactNumberRequest implements ApiRequest<GetMfaContactNumberRequest> {

    /**
     * Starts as an empty string rather than null, so the SessionToken key still holds a value if
     * setApplicationSessionToken is never called.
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
     * Copies the three values into the user fields as given; a second call overwrites the first.
     */
    @Override
    public void setup(String userId, String token, LanguageType language) {
        userProfileGuid = userId;
        userSessionToken = token;
        languageType = language;
    }

    @Override
    public GetMfaContactNumberRequest getRequestBody() {
        return this;
    }
}
