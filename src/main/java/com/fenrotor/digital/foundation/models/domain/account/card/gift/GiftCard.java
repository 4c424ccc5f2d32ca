/*
 * Holds one gift card's number, balance, sort order, status and last-updated time as a Parcelable
 * value. The Parcel constructor and writeToParcel move the number, balance, sort order and status
 * in that order. Equality compares all five fields, and isEmpty looks only at the card number.
 */
package com.fenrotor.digital.foundation.models.domain.account.card.gift;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenrotor.digital.foundation.models.domain.DateTime;

import java.util.Objects;

public class GiftCard implements Parcelable {

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of nulls
     * of the requested size.
     */
    public static final Creator<GiftCard> CREATOR = new Creator<GiftCard>() {
        @Override
        public GiftCard createFromParcel(Parcel in) {
            return new GiftCard(in);
        }

        @Override
        public GiftCard[] newArray(int size) {
            return new GiftCard[size];
        }
    };
    private String cardNumber;
    private int balance;
    private int sortOrder;
    private DateTime lastUpdated;
    private String status;

    // empty card: empty strings, zero amounts, last updated now
    public GiftCard() {
        // Takes the current time from DateTime.now, so empty cards built at different moments
        // carry different lastUpdated values.
        this("", 0, 0, DateTime.now(), "");
    }

    public GiftCard(String cardNumber, int balance, int sortOrder, DateTime lastUpdated, String status) {
        this.cardNumber = cardNumber;
        this.balance = balance;
        this.sortOrder = sortOrder;
        this.lastUpdated = lastUpdated;
        this.status = status;
    }

    /**
     * Reads in the order writeToParcel writes: string, int, int, string. Both ints must stay in
     * the same order on both sides, or balance and sortOrder swap.
     */
    protected GiftCard(Parcel in) {
        this.cardNumber = in.readString();
        this.balance = in.readInt();
        this.sortOrder = in.readInt();
        this.status = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cardNumber);
        dest.writeInt(this.balance);
        dest.writeInt(this.sortOrder);
        dest.writeString(this.status);
    }

    public String getCardNumber() {
        return this.cardNumber;
    }

    public int getBalance() {
        return this.balance;
    }

    public int getSortOrder() {
        return this.sortOrder;
    }

    public DateTime getLastUpdated() {
        return this.lastUpdated;
    }

    public String getStatus() {
        return this.status;
    }

    /**
     * Empty means only that the number is an empty string, as set by the no-argument constructor.
     */
    public boolean isEmpty(){
        return this.cardNumber.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GiftCard giftCard = (GiftCard) o;
        // The two ints are compared directly, and the number, lastUpdated and status go through
        // Objects.equals, so matching nulls count as equal.
        return balance == giftCard.balance &&
                sortOrder == giftCard.sortOrder &&
                Objects.equals(cardNumber, giftCard.cardNumber) &&
                Objects.equals(lastUpdated, giftCard.lastUpdated) &&
                Objects.equals(status, giftCard.status);
    }
}
