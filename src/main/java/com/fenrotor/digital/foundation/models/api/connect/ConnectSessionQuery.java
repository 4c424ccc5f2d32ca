/*
 * Builds a query body with a fixed UserProfileId of 0 and IsSSO set to true, plus a language and
 * session info that callers set before serialization.
 */
package com.fenrotor.digital.foundation.models.api.connect;

import com.fenrotor.digital.foundation.models.api.app.LanguageType;
import com.google.gson.annotations.SerializedName;

public class ConnectSessionQuery {
    @SerializedName("UserProfileId")
    private final long userId = 0;

    @SerializedName("IsSSO")
    private final boolean isSSO = true;

    @SerializedName("Language")
    private LanguageType language;

    /**
     * Stays null until setSessionInfo is called.
     */
    @SerializedName("SessionInfo")
    private ConnectSessionInfo sessionInfo = null;

    public void setLanguage(LanguageType language) {
        this.language = language;
    }

    public void setSessionInfo(ConnectSessionInfo sessionInfo) {
        this.sessionInfo = sessionInfo;
    }
}
