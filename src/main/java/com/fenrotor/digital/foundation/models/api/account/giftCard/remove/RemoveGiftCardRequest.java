/*
 * Request body for removing one gift card. Gson writes the application context under
 * ApplicationRequest and the card under RemoveGiftCard, as an object with one CardNumber field.
 * The card number is fixed when the request is built, and the token and user setup go to the
 * application context.
 */
package com.fenrotor.digital.foundation.models.api.account.giftCard.remove;

import com.fenrotor.digital.foundation.api.ApiRequest;
import com.fenrotor.digital.foundation.models.api.app.ApplicationRequest;
import com.fenrotor.digital.foundation.models.api.app.LanguageType;
import com.google.gson.annotations.SerializedName;

public class RemoveGiftCardRequest implements ApiRequest<RemoveGiftCardRequest> {
    @SerializedName("ApplicationRequest")
    private ApplicationRequest sceneRequest = new ApplicationRequest();
    @SerializedName("RemoveGiftCard")
    private RemoveGiftCard card;

    public RemoveGiftCardRequest(String cardNumber) {
        // The card number is stored as given, with no check for null or empty values.
        card = new RemoveGiftCard(cardNumber);
    }

    @Override
    public void setApplicationSessionToken(String applicationSessionToken) {
        sceneRequest.setApplicationSessionToken(applicationSessionToken);
    }

    @Override
    public void setup(String userId, String userToken, LanguageType languageType) {
        sceneRequest.setup(userId, userToken, languageType);
    }

    @Override
    public RemoveGiftCardRequest getRequestBody() {
        // Returns itself, so both the context and the card form the sent body.
        return this;
    }

    private class RemoveGiftCard {
        @SerializedName("CardNumber")
        private String cardNumber;

        RemoveGiftCard(String cardNumber) {
            this.cardNumber = cardNumber;
        }
    }
}
