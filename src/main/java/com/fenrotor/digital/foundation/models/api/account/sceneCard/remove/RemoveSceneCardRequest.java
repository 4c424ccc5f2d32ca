/*
 * Builds the JSON body for removing a scene card. The card number and member name are sent under
 * RemoveCardInfo beside the shared ApplicationRequest, whose session and account fields callers
 * fill through setApplicationSessionToken and setup.
 */
package com.fenrotor.digital.foundation.models.api.account.sceneCard.remove;

import com.fenrotor.digital.foundation.api.ApiRequest;
import com.fenrotor.digital.foundation.models.api.app.ApplicationRequest;
import com.fenrotor.digital.foundation.models.api.app.LanguageType;
import com.google.gson.annotations.SerializedName;

public class RemoveSceneCardRequest implements ApiRequest<RemoveSceneCardRequest> {
    @SerializedName("ApplicationRequest")
    private final ApplicationRequest sceneRequest;

    @SerializedName("RemoveCardInfo")
    private RemoveSceneCard card;

    /**
     * Both nested objects are created here, so setApplicationSessionToken and setup can forward
     * without null checks.
     */
    public RemoveSceneCardRequest(String cardNumber, String cardMemberName) {
        sceneRequest = new ApplicationRequest();
        card = new RemoveSceneCard(cardNumber, cardMemberName);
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
    public RemoveSceneCardRequest getRequestBody() {
        // Returning this makes the serialized body contain ApplicationRequest and RemoveCardInfo
        // as sibling objects.
        return this;
    }

    /**
     * Holds the values given to the constructor and has no setters.
     */
    private class RemoveSceneCard {
        @SerializedName("CardNumber")
        private String cardNumber;

        @SerializedName("CardMemberName")
        private String cardMemberName;

        RemoveSceneCard(String cardNumber, String cardMemberName) {
            this.cardNumber = cardNumber;
            this.cardMemberName = cardMemberName;
        }
    }
}
