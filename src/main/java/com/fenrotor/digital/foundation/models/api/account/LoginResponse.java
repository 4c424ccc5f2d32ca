/*
 * Login response carrying the user session token and profile GUID, with the outcome passed to
 * ConnectResponse. The session and MFA blocks are not set by the constructor, so they hold values
 * only when Gson deserializes them.
 */
package com.fenrotor.digital.foundation.models.api.account;

import com.fenrotor.digital.foundation.models.api.connect.ConnectResponse;
import com.fenrotor.digital.foundation.models.api.connect.ConnectResult;
import com.google.gson.annotations.SerializedName;

public class LoginResponse extends ConnectResponse {
    public static final String EMPTY_TOKEN = "00000000-0000-0000-0000-000000000000";

    //region Properties
    @SerializedName("UserSessionToken")
    private final String userSessionToken;

    @SerializedName("UserProfileGuid")
    private final String userProfileGuid;

    /**
     * Stays null when the payload has no "session" object, so callers of getLoginSession must
     * handle null.
     */
    @SerializedName("session")
    private LoginSession loginSession;

    /**
     * Stays null when the payload has no "mfa" object, so callers of getMfaInfo must handle null.
     */
    @SerializedName("mfa")
    private MfaInfo mfaInfo;
    //endregion

    public String getUserSessionToken() {
        return userSessionToken;
    }

    public String getUserProfileGuid() {
        return userProfileGuid;
    }

    public MfaInfo getMfaInfo() {
        return mfaInfo;
    }

    public LoginSession getLoginSession() {
        return loginSession;
    }

    public LoginResponse(String userSessionToken, String userProfileGuid, ConnectResult result) {
        super(result);
        this.userSessionToken = userSessionToken;
        this.userProfileGuid = userProfileGuid;
    }
}
