/*
 * Builds the JSON body for adding a scene card. The card number and member name go under
 * AddSceneCard, and the shared ApplicationRequest carries the session and account fields that
 * callers fill through setApplicationSessionToken and setup before sending.
 */
package com.fenrotor.digital.foundation.models.api.account.sceneCard.add;

import com.fenrotor.digital.foundation.api.ApiRequest;
import com.fenrotor.digital.foundation.models.api.app.ApplicationRequest;
import com.fenrotor.digital.foundation.models.api.app.LanguageType;
import com.google.gson.annotations.SerializedName;

public class AddSceneCardRequest implements ApiRequest<AddSceneCardRequest> {
    @SerializedName("AddSceneCard")
    private AddSceneCard addSceneCard;

    /**
     * Receives every session and account setting; this class only forwards them to it.
     */
    @SerializedName("ApplicationRequest")
    private final ApplicationRequest sceneRequest;

    public AddSceneCardRequest(String cardNumber, String cardMemberName) {
        addSceneCard = new AddSceneCard(cardNumber, cardMemberName);
        sceneRequest = new ApplicationRequest();
    }

    @Override
    public void setApplicationSessionToken(String sessionToken) {
        sceneRequest.setApplicationSessionToken(sessionToken);
    }

    @Override
    public void setup(String accountId, String sessionToken, LanguageType languageType) {
        sceneRequest.setup(accountId, sessionToken, languageType);
    }

    @Override
    public AddSceneCardRequest getRequestBody() {
        // The request serializes itself, so the body holds the AddSceneCard and ApplicationRequest
        // objects side by side.
        return this;
    }

    /**
     * Serialized as a nested object whose fields are set once in the constructor.
     */
    private class AddSceneCard {
        @SerializedName("CardNumber")
        private String cardNumber;

        @SerializedName("CardMemberName")
        private String cardMemberName;

        AddSceneCard(String cardNumber, String cardMemberName) {
            this.cardNumber = cardNumber;
            this.cardMemberName = cardMemberName;
        }
    }
}
