package com.fenrotor.store.shared.models.api.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BillingAddress implements Parcelable {

    @SerializedName("AddressLine1")
    private String addressLine1;

    @SerializedName("City")
    private String city;

    @SerializedName("ProvinceCode")
    private String provinceCode;

    @SerializedName("PostalCode")
    private String postalCode;

    @SerializedName("CountryCode")
    private String countryCode;

    public BillingAddress() {
        addressLine1 = "";
        city = "";
        provinceCode = "";
        postalCode = "";
        countryCode = "";
    }

    protected BillingAddress(Parcel in) {
        addressLine1 = in.readString();
        city = in.readString();
        provinceCode = in.readString();
        postalCode = in.readString();
        countryCode = in.readString();
    }

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(addressLine1);
        dest.writeString(city);
        dest.writeString(provinceCode);
        dest.writeString(postalCode);
        dest.writeString(countryCode);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<BillingAddress> CREATOR = new Parcelable.Creator<BillingAddress>() {

        @Override
        public BillingAddress createFromParcel(Parcel in) {
            return new BillingAddress(in);
        }

        @Override
        public BillingAddress[] newArray(int size) {
            return new BillingAddress[size];
        }
    };
}
