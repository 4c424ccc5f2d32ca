/*
 * Request body that asks the server to send an MFA token to a contact. The contact and the
 * delivery method are fixed at construction. The session, user id, user token and language arrive
 * later through ApiRequest callbacks, and Gson then serializes the object itself.
 */
package com.fenrotor.digital.foundation.models.api.account.mfa;

import com.fenrotor.digital.foundation.api.ApiRequest;
import com.fenrotor.digital.foundation.models.api.app.LanguageType;
import com.google.gson.annotations.SerializedName;

/**
 * Send the token to send mfa validation.
 */
public class SendMfaTokenRequest implements ApiRequest<SendMfaTokenRequest> {

    /**
     * Defaults to "" instead of null, so the key keeps a value if no application session token is
     * set.
     */
    @SerializedName("SessionToken")
    private String sessionToken = "";

    @SerializedName("LanguageType")
    private LanguageType languageType;

    @SerializedName("UserProfileGuid")
    private String userProfileGuid;

    @SerializedName("UserSessionToken")
    private String userSessionToken;

    /**
     * Final, set only by the constructor; it is serialized under "MfaContact", not
     * "MfaContactNumber".
     */
    @SerializedName("MfaContact")
    private final String contactNumber;

    @SerializedName("MfaContactMethod")
    private final String mfaContactMethod;

    public SendMfaTokenRequest(String contactNumber, String mfaContactMethod) {
        this.contactNumber = contactNumber;
        this.mfaContactMethod = mfaContactMethod;
    }

    @Override
    public void setApplicationSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    /**
     * Writes the user fields only, so the contact data from the constructor is kept however often
     * this runs.
     */
    @Override
    public void setup(String userId, String token, LanguageType language) {
        userProfileGuid = userId;
        userSessionToken = token;
        languageType = language;
    }

    @Override
    public SendMfaTokenRequest getRequestBody() {
        return this;
    }
}
