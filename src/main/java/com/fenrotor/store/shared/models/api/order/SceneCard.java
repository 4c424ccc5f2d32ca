/*
 * Describes one scene card offered at checkout: its point balance, the points to redeem, the
 * member name, the full and masked card numbers, and whether it is selected. It is filled from
 * JSON, can be parcelled, and can be sent back inside an order request.
 */
package com.fenrotor.store.shared.models.api.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SceneCard implements Parcelable {

    @SerializedName("Balance")
    private int balance;

    @SerializedName("CardMemberName")
    private String cardMemberName;

    /**
     * The full number has no getter here, but it is still parcelled and serialized with the card,
     * while callers read the masked form.
     */
    @SerializedName("CardNumber")
    private String cardNumber;

    @SerializedName("MaskedCardNumber")
    private String maskedCardNumber;

    @SerializedName("PointsToRedeem")
    private int pointsToRedeem;

    @SerializedName("Selected")
    private boolean selected;

    public int getBalance() {

        return balance;
    }

    public String getCardMemberName() {

        return cardMemberName;
    }

    public String getMaskedCardNumber() {

        return maskedCardNumber;
    }

    public int getPointsToRedeem() {

        return pointsToRedeem;
    }

    public boolean isSelected() {

        return selected;
    }

    /**
     * Sets all three strings to empty rather than null, so they stay empty when the JSON leaves
     * them out.
     */
    public SceneCard() {
        cardMemberName = "";
        cardNumber = "";
        maskedCardNumber = "";
    }

    /**
     * Reads in the same order writeToParcel writes: balance, three strings, points, then the
     * selected byte.
     */
    protected SceneCard(Parcel in) {
        balance = in.readInt();
        cardMemberName = in.readString();
        cardNumber = in.readString();
        maskedCardNumber = in.readString();
        pointsToRedeem = in.readInt();
        selected = in.readByte() != 0x00;
    }

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(balance);
        dest.writeString(cardMemberName);
        dest.writeString(cardNumber);
        dest.writeString(maskedCardNumber);
        dest.writeInt(pointsToRedeem);
        dest.writeByte((byte) (selected ? 0x01 : 0x00));
    }

    @SuppressWarnings("unused")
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
}
