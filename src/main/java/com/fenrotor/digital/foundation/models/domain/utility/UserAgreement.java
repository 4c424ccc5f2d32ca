/*
 * Holds one agreement text as a Parcelable so it can be passed between Android components:
 * writeToParcel writes the single string, and CREATOR rebuilds the object through the Parcel
 * constructor, which reads it back.
 */
package com.fenrotor.digital.foundation.models.domain.utility;

import android.os.Parcel;
import android.os.Parcelable;

public class UserAgreement implements Parcelable {

    private final String text;

    public UserAgreement(String text) {
        this.text = text;
    }

    /**
     * Reads must follow the order of the writes in writeToParcel, so adding a field means changing
     * both methods the same way.
     */
    protected UserAgreement(Parcel in) {
        text = in.readString();
    }

    public static final Creator<UserAgreement> CREATOR = new Creator<UserAgreement>() {
        @Override
        public UserAgreement createFromParcel(Parcel in) {
            return new UserAgreement(in);
        }

        @Override
        public UserAgreement[] newArray(int size) {
            return new UserAgreement[size];
        }
    };

    public String getText() {
        return text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
    }
}
