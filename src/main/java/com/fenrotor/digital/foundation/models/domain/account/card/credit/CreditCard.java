/*
 * Holds one stored credit card's details as a Parcelable value, so Android can pass it between
 * components. The Parcel constructor and writeToParcel read and write the nine fields in one fixed
 * order. The three type checks compare the type code with three string constants. Equality
 * compares all nine fields, and the no-argument constructor builds a card that isEmpty reports as
 * empty.
 */
package com.fenrotor.digital.foundation.models.domain.account.card.credit;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class CreditCard implements Parcelable {
    /**
     * Type codes that isVisa, isMastercard and isAmex compare with type; a type matching none of
     * them makes all three checks return false.
     */
    private static final String TYPE_VISA = "1";

    private static final String TYPE_MASTERCARD = "2";

    private static final String TYPE_AMEX = "3";

    /**
     * Android uses this to rebuild cards from a Parcel: createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<CreditCard> CREATOR = new Creator<CreditCard>() {
        @Override
        public CreditCard createFromParcel(Parcel in) {
            return new CreditCard(in);
        }

        @Override
        public CreditCard[] newArray(int size) {
            return new CreditCard[size];
        }
    };

    private String type;
    private String cardHolderName;
    private String cardNumber;
    private String expiryDate;
    private int sortOrder;
    private String friendlyName;
    private String provinceCode;
    private String countryCode;
    private String postalCode;

    // empty card: all string fields set to empty strings, sort order 0
    public CreditCard() {
        this("", "", "", "", 0, "", "", "", "");
    }

    /**
     * Stores each argument exactly as given, with no null or format checks, so equals, isEmpty and
     * the type checks all work on these raw values.
     */
    public CreditCard(String type, String cardHolderName, String cardNumber, String expiryDate, int sortOrder, String friendlyName, String provinceCode, String countryCode, String postalCode) {
        this.type = type;
        this.cardHolderName = cardHolderName;
        this.cardNumber = cardNumber;
        this.expiryDate = expiryDate;
        this.sortOrder = sortOrder;
        this.friendlyName = friendlyName;
        this.provinceCode = provinceCode;
        this.countryCode = countryCode;
        this.postalCode = postalCode;
    }

    /**
     * Reads the fields in the order writeToParcel writes them: four strings, the int sortOrder,
     * then four more strings. Changing the order on one side only would shift every later field
     * into the wrong slot.
     */
    protected CreditCard(Parcel in) {
        this.type = in.readString();
        this.cardHolderName = in.readString();
        this.cardNumber = in.readString();
        this.expiryDate = in.readString();
        this.sortOrder = in.readInt();
        this.friendlyName = in.readString();
        this.provinceCode = in.readString();
        this.countryCode = in.readString();
        this.postalCode = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and an int, with no file descriptors to
        // flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.cardHolderName);
        dest.writeString(this.cardNumber);
        dest.writeString(this.expiryDate);
        dest.writeInt(this.sortOrder);
        dest.writeString(this.friendlyName);
        dest.writeString(this.provinceCode);
        dest.writeString(this.countryCode);
        dest.writeString(this.postalCode);
    }

    public String getType() {
        return this.type;
    }

    /**
     * The match is exact: a type of "1" makes isVisa true and isMastercard and isAmex false, while
     * " 1" or "01" matches no constant.
     */
    public boolean isVisa() {
        return this.getType().equals(TYPE_VISA);
    }

    public boolean isMastercard() {
        return this.getType().equals(TYPE_MASTERCARD);
    }

    public boolean isAmex() {
        return this.getType().equals(TYPE_AMEX);
    }

    public String getCardHolderName() {
        return this.cardHolderName;
    }

    public String getCardNumber() {
        return this.cardNumber;
    }

    public String getExpiryDate() {
        return this.expiryDate;
    }

    public int getSortOrder() {
        return this.sortOrder;
    }

    public String getFriendlyName() {
        return this.friendlyName;
    }

    public String getProvinceCode(){
        return provinceCode;
    }

    public String getCountryCode(){
        return countryCode;
    }

    public String getPostalCode(){
        return postalCode;
    }

    /**
     * A card counts as empty only when its number is an empty string, whatever the other fields
     * hold; a card from the no-argument constructor is empty.
     */
    public boolean isEmpty(){
        return this.cardNumber.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CreditCard that = (CreditCard) o;
        // All nine fields must match, and Objects.equals treats two null strings as equal, so a
        // card whose fields were read from a parcel as null can still equal another like it.
        return sortOrder == that.sortOrder &&
                Objects.equals(type, that.type) &&
                Objects.equals(cardHolderName, that.cardHolderName) &&
                Objects.equals(cardNumber, that.cardNumber) &&
                Objects.equals(expiryDate, that.expiryDate) &&
                Objects.equals(friendlyName, that.friendlyName) &&
                Objects.equals(provinceCode, that.provinceCode) &&
                Objects.equals(countryCode, that.countryCode) &&
                Objects.equals(postalCode, that.postalCode);
    }
}
