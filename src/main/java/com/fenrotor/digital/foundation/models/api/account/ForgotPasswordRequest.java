/*
 * Request body for a forgot-password call, serialized by Gson under the @SerializedName keys. The
 * email is fixed at construction. Language and app session token are filled in afterwards through
 * the ApiRequest setup and setApplicationSessionToken calls.
 */
package com.fenrotor.digital.foundation.models.api.account;

import com.fenrotor.digital.foundation.api.ApiRequest;
import com.fenrotor.digital.foundation.models.api.app.LanguageType;
import com.google.gson.annotations.SerializedName;

public class ForgotPasswordRequest implements ApiRequest<ForgotPasswordRequest> {
    @SerializedName("LanguageType")
    private LanguageType languageType;
    /**
     * Starts as an empty string, so the key still carries a value if setApplicationSessionToken is
     * never called.
     */
    @SerializedName("SessionToken")
    private String appSessionToken = "";

    @SerializedName("Email")
    private final String email;

    public ForgotPasswordRequest(String email) {
        this.email = email;
    }

    /**
     * Only the language is kept. The user id and user session token arguments are ignored.
     */
    @Override
    public void setup(String userId, String userSessionToken, LanguageType languageType) {
        this.languageType = languageType;
    }

    @Override
    public void setApplicationSessionToken(String appSessionToken) {
        this.appSessionToken = appSessionToken;
    }

    @Override
    public ForgotPasswordRequest getRequestBody() {
        return this;
    }
}
