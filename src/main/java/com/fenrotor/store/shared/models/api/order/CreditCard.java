package com.fenrotor.store.shared.models.api.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CreditCard implements Parcelable {

    @SerializedName("AmountToRedeem")
    private float amountToRedeem;

    @SerializedName("CardNumber")
    private String cardNumber;

    public CreditCard() {
        cardNumber = "";
    }

    protected CreditCard(Parcel in) {
        amountToRedeem = in.readFloat();
        cardNumber = in.readString();
    }

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(amountToRedeem);
        dest.writeString(cardNumber);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<CreditCard> CREATOR = new Parcelable.Creator<CreditCard>() {

        @Override
        public CreditCard createFromParcel(Parcel in) {
            return new CreditCard(in);
        }

        @Override
        public CreditCard[] newArray(int size) {
            return new CreditCard[size];
        }
    };

    public void setAmountToRedeem(float amountToRedeem) {

        this.amountToRedeem = amountToRedeem;
    }

    public float getAmountToRedeem() {

        return amountToRedeem;
    }

    public String getCardNumber() {

        return cardNumber;
    }
}
