package com.fenrotor.digital.foundation.models.api.utility.userAgreement;

import com.fenrotor.digital.foundation.api.ApiRequest;
import com.fenrotor.digital.foundation.models.api.app.LanguageType;
import com.google.gson.annotations.SerializedName;

public class UserAgreementRequest implements ApiRequest<UserAgreementRequest> {
    @SerializedName("LanguageType")
    private LanguageType languageType;
    @SerializedName("SessionToken")
    private String appSessionToken = "";

    @Override
    public void setup(String userId, String userSessionToken, LanguageType languageType) {
        this.languageType = languageType;
    }

    @Override
    public void setApplicationSessionToken(String appSessionToken) {
        this.appSessionToken = appSessionToken;
    }

    @Override
    public UserAgreementRequest getRequestBody() {
        return this;
    }
}
