/*
 * Holds the amount to pay and the user name for the PayPal payment option. The checkout response
 * can carry one, it can be parcelled, and it can be sent back inside an order request.
 */
package com.fenrotor.store.shared.models.api.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PayPalInformation implements Parcelable {

    @SerializedName("AmountToPay")
    private float amountToPay;

    @SerializedName("UserName")
    private String userName;

    protected PayPalInformation(Parcel in) {
        amountToPay = in.readFloat();
        userName = in.readString();
    }

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(amountToPay);
        dest.writeString(userName);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<PayPalInformation> CREATOR = new Parcelable.Creator<PayPalInformation>() {

        @Override
        public PayPalInformation createFromParcel(Parcel in) {
            return new PayPalInformation(in);
        }

        @Override
        public PayPalInformation[] newArray(int size) {
            return new PayPalInformation[size];
        }
    };

    /**
     * The only setter, so the amount can be changed after the object was filled from the server or
     * a parcel.
     */
    public void setAmountToPay(float amountToPay) {

        this.amountToPay = amountToPay;
    }

    public float getAmountToPay() {

        return amountToPay;
    }

    public String getUserName() {

        return userName;
    }

    /**
     * True only for a non-null, non-empty user name. An empty name gives false, while a name of
     * one space gives true, because isEmpty does not trim.
     */
    public boolean isValid() {

        return userName != null && !userName.isEmpty();
    }
}
