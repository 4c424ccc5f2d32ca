/*
 * Request body for listing gift cards that carries only the application context. Gson writes it
 * under the key ApplicationRequest, and the token and user setup calls are passed on to that
 * object.
 */
package com.fenrotor.digital.foundation.models.api.account.giftCard.list;

import com.fenrotor.digital.foundation.api.ApiRequest;
import com.fenrotor.digital.foundation.models.api.app.ApplicationRequest;
import com.fenrotor.digital.foundation.models.api.app.LanguageType;
import com.google.gson.annotations.SerializedName;

public class GiftInfoRequest implements ApiRequest<GiftInfoRequest> {
    @SerializedName("ApplicationRequest")
    private ApplicationRequest sceneRequest = new ApplicationRequest();

    @Override
    public void setApplicationSessionToken(String applicationSessionToken) {
        sceneRequest.setApplicationSessionToken(applicationSessionToken);
    }

    @Override
    public void setup(String userId, String userToken, LanguageType languageType) {
        sceneRequest.setup(userId, userToken, languageType);
    }

    @Override
    public GiftInfoRequest getRequestBody() {
        // Returns itself, so the sent body holds only the ApplicationRequest field.
        return this;
    }
}
