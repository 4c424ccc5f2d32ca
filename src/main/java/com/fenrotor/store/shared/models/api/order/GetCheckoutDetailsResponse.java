/*
 * Holds the checkout summary the server returns for one product and pricing plan. It covers
 * amounts before and after tax, discounts, scene-point figures, the payment options that apply,
 * and the saved billing addresses and cards to choose from. Gson fills the fields from the
 * annotated JSON keys, and the status part inherited from StoreResponse is parcelled through
 * writeStatusToParcel and setFromParcel. As a Parcelable, writeToParcel and the Parcel constructor
 * must handle the same fields in exactly the same order and with the same types, so any added
 * field needs a matching write and read at the same position.
 */
package com.fenrotor.store.shared.models.api.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenrotor.store.shared.models.api.StoreResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetCheckoutDetailsResponse extends StoreResponse implements Parcelable {

    @SerializedName("BaseScenePoints")
    private int baseScenePoints;

    @SerializedName("BillingAddresses")
    private List<BillingAddress> billingAddresses;

    @SerializedName("BonusScenePoints")
    private int bonusScenePoints;

    @SerializedName("ChargeAmount")
    private float chargeAmount;

    @SerializedName("CreditCards")
    private List<CreditCard> creditCards;

    @SerializedName("CSGScenePointsBurnRatePerDollar")
    private float scenePointsBurnRatePerDollar;

    @SerializedName("DiscountedAmount")
    private float discountedAmount;

    @SerializedName("GiftCards")
    private List<GiftCard> giftCards;

    @SerializedName("MembershipDiscount")
    private float membershipDiscount;

    @SerializedName("PayPalInformation")
    private PayPalInformation payPalInformation;

    @SerializedName("PayWithGiftCard")
    private boolean payWithGiftCard;

    @SerializedName("PayWithPayPal")
    private boolean payWithPayPal;

    @SerializedName("PayWithSceneCard")
    private boolean payWithSceneCard;

    @SerializedName("PricingPlanId")
    private int pricingPlanId;

    @SerializedName("PricingPlanName")
    private String pricingPlanName;

    @SerializedName("ProductId")
    private int productId;

    @SerializedName("PromoCouponDiscount")
    private float promoCouponDiscount;

    @SerializedName("RequiredScenePointsToRedeem")
    private int requiredScenePointsToRedeem;

    /**
     * Parcelled with writeDouble and readDouble, so its slot differs in size from the float money
     * fields around it and both sides must keep the double form.
     */
    @SerializedName("SavedAmountWhenUseScenePoints")
    private double savedAmountWhenUseScenePoints;

    @SerializedName("SceneAmountToRedeem")
    private double sceneAmountToRedeem;

    @SerializedName("SceneCards")
    private List<SceneCard> sceneCards;

    @SerializedName("ScenePointsToRedeem")
    private int scenePointsToRedeem;

    @SerializedName("TotalAfterTax")
    private float totalAfterTax;

    @SerializedName("TotalBeforeTax")
    private float totalBeforeTax;

    @SerializedName("TotalTaxAmount")
    private float totalTaxAmount;

    @SerializedName("TotalTaxName")
    private String totalTaxName;

    public int getBaseScenePoints() {

        return baseScenePoints;
    }

    /**
     * Returns a new list on each call, and an empty one when the JSON had no BillingAddresses, so
     * callers never get null and changes to the result don't reach this object. The BillingAddress
     * items inside are still the same objects, and the three card getters below follow the same
     * pattern.
     */
    public List<BillingAddress> getBillingAddresses() {

        if (billingAddresses == null) {
            return new ArrayList<>(0);
        }

        return new ArrayList<>(billingAddresses);
    }

    public int getBonusScenePoints() {

        return bonusScenePoints;
    }

    public float getChargeAmount() {

        return chargeAmount;
    }

    public List<CreditCard> getCreditCards() {

        if (creditCards == null) {
            return new ArrayList<>(0);
        }

        return new ArrayList<>(creditCards);
    }

    public float getScenePointsBurnRatePerDollar() {

        return scenePointsBurnRatePerDollar;
    }

    public float getDiscountedAmount() {

        return discountedAmount;
    }

    public List<GiftCard> getGiftCards() {

        if (giftCards == null) {
            return new ArrayList<>(0);
        }

        return new ArrayList<>(giftCards);
    }

    public float getMembershipDiscount() {

        return membershipDiscount;
    }

    public PayPalInformation getPayPalInformation() {

        return payPalInformation;
    }

    public boolean isPayWithGiftCard() {

        return payWithGiftCard;
    }

    public boolean isPayWithPayPal() {

        return payWithPayPal;
    }

    public boolean isPayWithSceneCard() {

        return payWithSceneCard;
    }

    public int getPricingPlanId() {

        return pricingPlanId;
    }

    public String getPricingPlanName() {

        return pricingPlanName;
    }

    public int getProductId() {

        return productId;
    }

    public float getPromoCouponDiscount() {

        return promoCouponDiscount;
    }

    public List<SceneCard> getSceneCards() {

        if (sceneCards == null) {
            return new ArrayList<>(0);
        }

        return new ArrayList<>(sceneCards);
    }

    public float getTotalAfterTax() {

        return totalAfterTax;
    }

    public float getTotalBeforeTax() {
        return totalBeforeTax;
    }

    public float getTotalTaxAmount() {

        return totalTaxAmount;
    }

    public String getTotalTaxName() {

        return totalTaxName;
    }

    public int getRequiredScenePointsToRedeem() {

        return requiredScenePointsToRedeem;
    }

    public double getSceneAmountToRedeem() {

        return sceneAmountToRedeem;
    }

    /**
     * Picks the larger of the two point counts. For example, required 500 and to-redeem 1200 gives
     * 1200, and with both unset it gives 0.
     */
    public int getMaxScenePointsUsage() {

        return Math.max(requiredScenePointsToRedeem, scenePointsToRedeem);
    }

    public int getScenePointsToRedeem() {

        return scenePointsToRedeem;
    }

    /**
     * Rebuilds the object from a parcel in the order writeToParcel wrote it, and is reached
     * through CREATOR.
     */
    protected GetCheckoutDetailsResponse(Parcel in) {

        // The two strings are read into locals first to keep the parcel order of two strings then
        // an int. Inlining them as arguments would read the int first, because Java evaluates
        // arguments left to right.
        String locText = in.readString();
        String time = in.readString();

        setFromParcel(in.readInt(), locText, time);

        baseScenePoints = in.readInt();

        // A 0x01 marker means a list follows and 0x00 means the field was null, so an empty list
        // comes back empty and a null list comes back null. The other three lists use the same
        // marker.
        if (in.readByte() == 0x01) {
            billingAddresses = new ArrayList<>(0);
            in.readList(billingAddresses, BillingAddress.class.getClassLoader());
        } else {
            // Set explicitly to null, so a list that was absent before parcelling is absent again
            // afterwards, and the getter still turns it into an empty list.
            billingAddresses = null;
        }

        bonusScenePoints = in.readInt();
        chargeAmount = in.readFloat();

        if (in.readByte() == 0x01) {
            creditCards = new ArrayList<>(0);
            in.readList(creditCards, CreditCard.class.getClassLoader());
        } else {
            creditCards = null;
        }

        scenePointsBurnRatePerDollar = in.readFloat();
        discountedAmount = in.readFloat();

        if (in.readByte() == 0x01) {
            giftCards = new ArrayList<>(0);
            in.readList(giftCards, GiftCard.class.getClassLoader());
        } else {
            giftCards = null;
        }

        membershipDiscount = in.readFloat();
        // readValue carries its own type tag and accepts null, so this field needs no presence
        // byte, unlike the lists.
        payPalInformation = (PayPalInformation) in.readValue(PayPalInformation.class.getClassLoader());
        // Any non-zero byte reads as true, while writeToParcel only ever writes 0x01 or 0x00.
        payWithGiftCard = in.readByte() != 0x00;
        payWithPayPal = in.readByte() != 0x00;
        payWithSceneCard = in.readByte() != 0x00;
        pricingPlanId = in.readInt();
        pricingPlanName = in.readString();
        productId = in.readInt();
        promoCouponDiscount = in.readFloat();
        requiredScenePointsToRedeem = in.readInt();
        savedAmountWhenUseScenePoints = in.readDouble();
        sceneAmountToRedeem = in.readDouble();

        if (in.readByte() == 0x01) {
            sceneCards = new ArrayList<>(0);
            in.readList(sceneCards, SceneCard.class.getClassLoader());
        } else {
            sceneCards = null;
        }

        scenePointsToRedeem = in.readInt();
        totalAfterTax = in.readFloat();
        totalBeforeTax = in.readFloat();
        totalTaxAmount = in.readFloat();
        totalTaxName = in.readString();
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Status must come first, because the constructor reads two strings and an int for
        // StoreResponse before baseScenePoints, so writeStatusToParcel has to produce exactly that
        // sequence.
        writeStatusToParcel(dest);

        dest.writeInt(baseScenePoints);

        if (billingAddresses == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(billingAddresses);
        }

        dest.writeInt(bonusScenePoints);
        dest.writeFloat(chargeAmount);

        if (creditCards == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(creditCards);
        }

        dest.writeFloat(scenePointsBurnRatePerDollar);
        dest.writeFloat(discountedAmount);

        if (giftCards == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(giftCards);
        }

        dest.writeFloat(membershipDiscount);
        dest.writeValue(payPalInformation);
        dest.writeByte((byte) (payWithGiftCard ? 0x01 : 0x00));
        dest.writeByte((byte) (payWithPayPal ? 0x01 : 0x00));
        dest.writeByte((byte) (payWithSceneCard ? 0x01 : 0x00));
        dest.writeInt(pricingPlanId);
        dest.writeString(pricingPlanName);
        dest.writeInt(productId);
        dest.writeFloat(promoCouponDiscount);
        dest.writeInt(requiredScenePointsToRedeem);
        dest.writeDouble(savedAmountWhenUseScenePoints);
        dest.writeDouble(sceneAmountToRedeem);

        if (sceneCards == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(sceneCards);
        }

        dest.writeInt(scenePointsToRedeem);
        dest.writeFloat(totalAfterTax);
        dest.writeFloat(totalBeforeTax);
        dest.writeFloat(totalTaxAmount);
        dest.writeString(totalTaxName);
    }

    /**
     * Android looks up a public static field named CREATOR by reflection to unparcel this type,
     * including when it is nested inside another parcel.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<GetCheckoutDetailsResponse> CREATOR = new Parcelable.Creator<GetCheckoutDetailsResponse>() {
        @Override
        public GetCheckoutDetailsResponse createFromParcel(Parcel in) {
            return new GetCheckoutDetailsResponse(in);
        }

        @Override
        public GetCheckoutDetailsResponse[] newArray(int size) {
            // Only sizes the array, and its slots stay null until filled.
            return new GetCheckoutDetailsResponse[size];
        }
    };
}
