package com.fenrotor.store.shared.models.api.library;

import com.fenrotor.digital.foundation.api.ApiRequest;
import com.fenrotor.digital.foundation.models.api.app.LanguageType;
import com.fenrotor.digital.foundation.models.api.connect.ConnectSessionInfo;
import com.fenrotor.store.shared.api.ConnectSessionInfoRequest;
import com.fenrotor.store.shared.models.api.SessionInfoWithAdditionalFields;
import com.google.gson.annotations.SerializedName;

public class LibraryRequest implements ApiRequest<LibraryRequest>, ConnectSessionInfoRequest {

    @SerializedName("LanguageType")
    private LanguageType languageType;

    @SerializedName("SessionInfo")
    private final SessionInfoWithAdditionalFields sessionInfo;

    public LibraryRequest() {
        sessionInfo = new SessionInfoWithAdditionalFields();
    }

    @Override
    public void setApplicationSessionToken(String sessionToken) {
        sessionInfo.setApplicationSessionToken(sessionToken);
    }

    @Override
    public void setup(String userId, String userToken, LanguageType languageType) {
        this.languageType = languageType;

        sessionInfo.setup(userId, userToken, languageType);
    }

    @Override
    public void injectConnectSessionInfo(ConnectSessionInfo sessionInfo) {
        this.sessionInfo.injectConnectSessionInfo(sessionInfo);
    }

    @Override
    public LibraryRequest getRequestBody() {
        return this;
    }
}
