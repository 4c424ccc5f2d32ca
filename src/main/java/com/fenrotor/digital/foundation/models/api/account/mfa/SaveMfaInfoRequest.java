/*
 * Request body for saving a user's MFA opt-out choice. It serializes itself with the flag and a
 * nested object under "ApplicationRequest".
 */
package com.fenrotor.digital.foundation.models.api.account.mfa;

import com.fenrotor.digital.foundation.api.ApiRequest;
import com.fenrotor.digital.foundation.models.api.app.ApplicationRequest;
import com.fenrotor.digital.foundation.models.api.app.LanguageType;
import com.google.gson.annotations.SerializedName;

/**
 * This service allows you to save mfa authentication information for a user
 */
public class SaveMfaInfoRequest implements ApiRequest<SaveMfaInfoRequest> {

    /**
     * Created once and marked final, so setup fills this same nested object and the user details
     * end up inside it, not at the top level.
     */
    @SerializedName("ApplicationRequest")
    private final ApplicationRequest clientApplicationRequest = new ApplicationRequest();

    @SerializedName("mfaOptOut")
    private boolean mfaOptOut;

    public SaveMfaInfoRequest(boolean mfaOptOut) {
        this.mfaOptOut = mfaOptOut;
    }

    /**
     * Only delegates to the nested ApplicationRequest; this class does not override
     * setApplicationSessionToken.
     */
    @Override
    public void setup(String userId, String token, LanguageType language) {
        clientApplicationRequest.setup(userId, token, language);
    }

    @Override
    public SaveMfaInfoRequest getRequestBody() {
        return this;
    }
}
