/*
 * Turns a gift card list reply into domain GiftCard objects. build reads the GiftCardInfo object
 * and then its Cards list, and converts each entry with that entry's own build method, keeping the
 * order of the reply.
 */
package com.fenrotor.digital.foundation.models.api.account.giftCard.list;

import com.fenrotor.digital.foundation.models.api.account.giftCard.GiftCardResponse;
import com.fenrotor.digital.foundation.models.api.connect.ConnectResponse;
import com.fenrotor.digital.foundation.models.domain.account.card.gift.GiftCard;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GiftInfoResponse extends ConnectResponse {
    @SerializedName("GiftCardInfo")
    private InnerGiftInfoResponse info;

    public List<GiftCard> build() {
        List<GiftCardResponse> giftCardResponseList = getInnerGiftInfoResponse().getCards();
        List<GiftCard> giftCardList = new ArrayList<>();
        for (GiftCardResponse response : giftCardResponseList) {
            giftCardList.add(response.build());
        }
        return giftCardList;
    }

    public InnerGiftInfoResponse getInnerGiftInfoResponse() {
        // A reply without GiftCardInfo gets an empty inner object, so build returns an empty list
        // instead of failing.
        if (info == null) {
            return new InnerGiftInfoResponse();
        }
        return info;
    }

    private static class InnerGiftInfoResponse {
        @SerializedName("Cards")
        private List<GiftCardResponse> cards;

        public List<GiftCardResponse> getCards() {
            // A missing Cards array gives a new empty list, so the loop in build simply does not
            // run.
            if (cards == null) {
                return new ArrayList<>();
            }
            return cards;
        }
    }
}
