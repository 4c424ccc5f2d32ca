package com.fenrotor.digital.foundation.models.api.account.giftCard.add;

import com.fenrotor.digital.foundation.api.ApiRequest;
import com.fenrotor.digital.foundation.models.api.app.ApplicationRequest;
import com.fenrotor.digital.foundation.models.api.app.LanguageType;
import com.google.gson.annotations.SerializedName;

public class AddGiftCardRequest implements ApiRequest<AddGiftCardRequest> {
    @SerializedName("ApplicationRequest")
    private ApplicationRequest sceneRequest = new ApplicationRequest();
    @SerializedName("AddGiftCard")
    private AddGiftCard card;

    public AddGiftCardRequest(String cardNumber, String pinNumber) {
        card = new AddGiftCard(cardNumber, pinNumber);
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
    public AddGiftCardRequest getRequestBody() {
        return this;
    }

    private class AddGiftCard {
        @SerializedName("CardNumber")
        private String cardNumber;
        @SerializedName("PinNumber")
        private String pinNumber;

        AddGiftCard(String cardNumber, String pinNumber) {
            this.cardNumber = cardNumber;
            this.pinNumber = pinNumber;
        }
    }
}
