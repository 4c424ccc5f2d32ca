package com.fenrotor.digital.foundation.models.api.account.giftCard;

import com.fenrotor.digital.foundation.models.domain.DateTime;
import com.fenrotor.digital.foundation.models.domain.account.card.gift.GiftCard;
import com.fenrotor.digital.foundation.util.StringUtils;
import com.google.gson.annotations.SerializedName;

public class GiftCardResponse {

    @SerializedName("CardNumber")
    private String cardNumber;

    @SerializedName("Balance")
    private int balance;

    @SerializedName("SortOrder")
    private int sortOrder;

    @SerializedName("LastUpdated")
    private DateTime lastUpdated;

    @SerializedName("Status")
    private String status;

    public GiftCard build() {
        return new GiftCard(
                StringUtils.parseString(cardNumber),
                balance,
                sortOrder,
                lastUpdated,
                StringUtils.parseString(status)
        );
    }
}
