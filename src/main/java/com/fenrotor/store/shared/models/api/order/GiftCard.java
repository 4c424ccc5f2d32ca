/*
 * Describes one gift card offered at checkout, with its balance, the amount to redeem and whether
 * it is selected. It is filled from JSON, can be sent back inside an order request, and can be
 * parcelled field by field.
 */
package com.fenrotor.store.shared.models.api.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GiftCard implements Parcelable {

    @SerializedName("AmountToRedeem")
    private float amountToRedeem;

    @SerializedName("Balance")
    private float balance;

    @SerializedName("CardNumber")
    private String cardNumber;

    @SerializedName("Selected")
    private boolean selected;

    @SerializedName("Status")
    private int status;

    /**
     * Starts with an empty card number rather than null. Gson uses a no-argument constructor when
     * one exists, so a JSON object without CardNumber leaves the number empty.
     */
    public GiftCard() {
        cardNumber = "";
    }

    protected GiftCard(Parcel in) {
        amountToRedeem = in.readFloat();
        balance = in.readFloat();
        cardNumber = in.readString();
        // The selected flag travels as a single byte, 0x01 or 0x00, and any non-zero byte reads as
        // true.
        selected = in.readByte() != 0x00;
        status = in.readInt();
    }

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(amountToRedeem);
        dest.writeFloat(balance);
        dest.writeString(cardNumber);
        dest.writeByte((byte) (selected ? 0x01 : 0x00));
        dest.writeInt(status);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<GiftCard> CREATOR = new Parcelable.Creator<GiftCard>() {

        @Override
        public GiftCard createFromParcel(Parcel in) {
            return new GiftCard(in);
        }

        @Override
        public GiftCard[] newArray(int size) {
            return new GiftCard[size];
        }
    };

    public float getAmountToRedeem() {

        return amountToRedeem;
    }

    public float getBalance() {

        return balance;
    }

    public String getCardNumber() {

        return cardNumber;
    }

    public boolean isSelected() {

        return selected;
    }
}
