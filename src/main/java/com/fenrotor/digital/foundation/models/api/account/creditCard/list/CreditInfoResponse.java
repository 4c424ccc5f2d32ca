package com.fenrotor.digital.foundation.models.api.account.creditCard.list;

import com.fenrotor.digital.foundation.models.api.connect.ConnectResponse;
import com.fenrotor.digital.foundation.models.domain.account.card.credit.CreditCard;
import com.fenrotor.digital.foundation.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CreditInfoResponse extends ConnectResponse {
    @SerializedName("PaymentCards")
    private List<CreditCardResponse> cards;

    public List<CreditCard> build() {
        List<CreditCard> creditCards = new ArrayList<>();
        if (cards != null) {
            for (CreditCardResponse card : cards) {
                creditCards.add(card.build());
            }
        }
        return creditCards;
    }

    private static class CreditCardResponse {
        @SerializedName("CardType")
        private String type;

        @SerializedName("CardHolderName")
        private String cardHolderName;

        @SerializedName("CardNumber")
        private String cardNumber;

        @SerializedName("ExpiryDate")
        private String expiryDate;

        @SerializedName("SortOrder")
        private int sortOrder;

        @SerializedName("FriendlyName")
        private String friendlyName;

        @SerializedName("ProvinceCode")
        private String provinceCode;

        @SerializedName("CountryCode")
        private String countryCode;

        @SerializedName("PostalCode")
        private String postalCode;

        CreditCard build() {
            return new CreditCard(
                    StringUtils.parseString(type),
                    StringUtils.parseString(cardHolderName),
                    StringUtils.parseString(cardNumber),
                    StringUtils.parseString(expiryDate),
                    sortOrder,
                    StringUtils.parseString(friendlyName),
                    StringUtils.parseString(provinceCode),
                    StringUtils.parseString(countryCode),
                    StringUtils.parseString(postalCode)
            );
        }
    }
}
