/*
 * Gson model of a scene card reply whose getters feed build(). build() turns the reply into the
 * domain SceneCard. The three string fields pass through StringUtils.parseString on the way out,
 * while the numbers and the DateTime are returned as stored. An int key missing from the JSON
 * leaves its field at 0.
 */
package com.fenrotor.digital.foundation.models.api.account.sceneCard;

import com.fenrotor.digital.foundation.models.domain.DateTime;
import com.fenrotor.digital.foundation.models.domain.account.card.scene.SceneCard;
import com.fenrotor.digital.foundation.util.StringUtils;
import com.google.gson.annotations.SerializedName;

public class SceneCardResponse {

    @SerializedName("CardMemberName")
    private String cardMemberName;

    @SerializedName("PointsLastUpdated")
    private DateTime lastUpdated;

    @SerializedName("MembershipLevel")
    private int membershipLevel;

    @SerializedName("CardNumber")
    private String cardNumber;

    @SerializedName("MaskedCardNumber")
    private String maskedCardNumber;

    @SerializedName("PointsBalance")
    private int pointsBalance;

    /**
     * Returns the stored name run through StringUtils.parseString rather than the raw field; the
     * two card number getters do the same.
     */
    public String getCardMemberName() {
        return StringUtils.parseString(cardMemberName);
    }

    public DateTime getLastUpdated() {
        return lastUpdated;
    }

    public int getMembershipLevel() {
        return membershipLevel;
    }

    public String getCardNumber() {
        return StringUtils.parseString(cardNumber);
    }

    public String getMaskedCardNumber() {
        return StringUtils.parseString(maskedCardNumber);
    }

    public int getPointsBalance() {
        return pointsBalance;
    }

    /**
     * Goes through the getters, not the fields, so the strings are parsed first. The argument
     * order is name, card number, masked number, points balance, membership level, last updated;
     * swapping the two ints would compile without error.
     */
    public SceneCard build() {
        return new SceneCard(
                getCardMemberName(),
                getCardNumber(),
                getMaskedCardNumber(),
                getPointsBalance(),
                getMembershipLevel(),
                getLastUpdated()
        );
    }
}
