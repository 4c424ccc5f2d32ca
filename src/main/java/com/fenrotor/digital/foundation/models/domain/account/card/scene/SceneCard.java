/*
 * Holds one loyalty card's holder name, full and masked number, points balance, membership level
 * and update time, and carries them between Android components as a Parcel. The Parcel constructor
 * reads values in the same order that writeToParcel writes them, so the two must change together.
 * isGold and isEmpty derive simple flags from the stored level and number, and equals compares
 * every field.
 */
package com.fenrotor.digital.foundation.models.domain.account.card.scene;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenrotor.digital.foundation.models.domain.DateTime;

import java.util.Objects;

public class SceneCard implements Parcelable {

    private String cardMemberName;
    private String cardNumber;
    private String maskedCardNumber;
    private int pointsBalance;
    private int membershipLevel;
    private DateTime lastUpdated;

    /**
     * Only this level makes isGold return true; any other level, including the 0 set by the no-arg
     * constructor, reports false.
     */
    private static final int GOLD = 2;

    /**
     * Rebuilds cards through the protected Parcel constructor, which expects the layout that
     * writeToParcel produces.
     */
    public static final Parcelable.Creator<SceneCard> CREATOR = new Parcelable.Creator<SceneCard>() {
        @Override
        public SceneCard createFromParcel(Parcel in) {
            return new SceneCard(in);
        }

        @Override
        public SceneCard[] newArray(int size) {
            return new SceneCard[size];
        }
    };

    /**
     * Placeholder card with empty strings and zero counts, so isEmpty returns true for it;
     * lastUpdated is stamped with the current time.
     */
    public SceneCard() {
        this("", "", "", 0, 0, DateTime.now());
    }

    public SceneCard(String cardMemberName, String cardNumber, String maskedCardNumber,
                     int pointsBalance, int membershipLevel, DateTime lastUpdated) {
        this.cardMemberName = cardMemberName;
        this.cardNumber = cardNumber;
        this.maskedCardNumber = maskedCardNumber;
        this.pointsBalance = pointsBalance;
        this.membershipLevel = membershipLevel;
        this.lastUpdated = lastUpdated;
    }

    /**
     * Reads the three strings and then the two ints in exactly the order writeToParcel writes
     * them; reordering either side would shift values into the wrong fields.
     */
    protected SceneCard(Parcel in) {
        cardMemberName = in.readString();
        cardNumber = in.readString();
        maskedCardNumber = in.readString();
        pointsBalance = in.readInt();
        membershipLevel = in.readInt();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardMemberName);
        dest.writeString(cardNumber);
        dest.writeString(maskedCardNumber);
        dest.writeInt(pointsBalance);
        dest.writeInt(membershipLevel);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public String getCardMemberName() {
        return cardMemberName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getMaskedCardNumber() {
        return maskedCardNumber;
    }

    public int getPointsBalance() {
        return pointsBalance;
    }

    public int getMembershipLevel() {
        return membershipLevel;
    }

    public boolean isGold()
    {
        return membershipLevel == GOLD;
    }

    public DateTime getLastUpdated()
    {
        return lastUpdated;
    }

    /**
     * Depends only on the full card number, which must be non-null because isEmpty is called on it
     * directly.
     */
    public boolean isEmpty(){
        return cardNumber.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SceneCard sceneCard = (SceneCard) o;
        return pointsBalance == sceneCard.pointsBalance &&
                membershipLevel == sceneCard.membershipLevel &&
                Objects.equals(cardMemberName, sceneCard.cardMemberName) &&
                Objects.equals(cardNumber, sceneCard.cardNumber) &&
                Objects.equals(maskedCardNumber, sceneCard.maskedCardNumber) &&
                Objects.equals(lastUpdated, sceneCard.lastUpdated);
    }
}
