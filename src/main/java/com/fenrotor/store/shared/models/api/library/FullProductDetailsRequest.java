package com.fenrotor.store.shared.models.api.library;

import com.fenrotor.digital.foundation.api.ApiRequest;
import com.fenrotor.digital.foundation.models.api.app.LanguageType;
import com.fenrotor.store.shared.models.api.SessionInfoWithAdditionalFields;
import com.google.gson.annotations.SerializedName;

public class FullProductDetailsRequest implements ApiRequest<FullProductDetailsRequest> {

    @SerializedName("LanguageType")
    private LanguageType languageType;

    @SerializedName("ProductId")
    private final int productId;

    @SerializedName("SessionInfo")
    private final SessionInfoWithAdditionalFields sessionInfo;

    public FullProductDetailsRequest(int productId) {
        this.productId = productId;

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
    public FullProductDetailsRequest getRequestBody() {
        return this;
    }
}
