/*
 * Describes one pricing plan offer for a product: scene points, charge and discounted amounts,
 * sale and pre-order flags, an availability window, screen quality and plan type. The core price
 * and quality fields are final and are set by the package-private constructor or by
 * deserialization. The remaining fields, such as display name, expiry and availability dates, come
 * only from JSON. Pre-order status is derived at call time from the availability start date.
 */
package com.fenrotor.store.shared.models.api.library;

import com.fenrotor.digital.foundation.models.domain.DateTime;
import com.google.gson.annotations.SerializedName;

import org.joda.time.Period;

public class ApiPricingPlan {

    public int getPricingPlanId() {
        return pricingPlanId;
    }

    @SerializedName("PricingPlanId")
    private final int pricingPlanId;

    @SerializedName("BaseScenePoints")
    private final int baseScenePoints;

    @SerializedName("BonusScenePoints")
    private final int bonusScenePoints;

    @SerializedName("ChargeAmount")
    private final double chargeAmount;

    @SerializedName("ComingSoon")
    private boolean comingSoon;

    @SerializedName("ContentType")
    private int contentType;

    @SerializedName("DiscountedAmount")
    private final double discountedAmount;

    @SerializedName("PricingPlanDisplayName")
    private String displayName;

    @SerializedName("ExpiresInHours")
    private Period expiresInHours;

    @SerializedName("IsHDUpgradeSuperTicket")
    private boolean hdUpgradableToSuperTicket;

    @SerializedName("IsOnSale")
    private final boolean isOnSale;

    @SerializedName("IsPreOrder")
    private final boolean isPreOrder;

    @SerializedName("AvailabilityStart")
    private DateTime availabilityStart;

    @SerializedName("AvailabilityEnd")
    private DateTime availabilityEnd;

    @SerializedName("ScreenQualityType")
    private final ScreenQualityType screenQualityType;

    @SerializedName("PricingPlanType")
    private final PricingPlanType pricingPlanType;

    /**
     * Package-private, so code outside this package gets plans only from JSON or from the shared
     * instances built in this package; fields not taken here start as false, 0 or null.
     */
    ApiPricingPlan(int pricingPlanId, int baseScenePoints, int bonusScenePoints,
                   double chargeAmount, double discountedAmount, boolean isOnSale,
                   boolean isPreOrder, ScreenQualityType screenQualityType,
                   PricingPlanType pricingPlanType) {
        this.pricingPlanId = pricingPlanId;
        this.baseScenePoints = baseScenePoints;
        this.bonusScenePoints = bonusScenePoints;
        this.chargeAmount = chargeAmount;
        this.discountedAmount = discountedAmount;
        this.isOnSale = isOnSale;
        this.isPreOrder = isPreOrder;
        this.screenQualityType = screenQualityType;
        this.pricingPlanType = pricingPlanType;
    }

    public int getBaseScenePoints() {
        return baseScenePoints;
    }

    public int getBonusScenePoints() {
        return bonusScenePoints;
    }

    public double getChargeAmount() {
        return chargeAmount;
    }

    public boolean isComingSoon() {
        return comingSoon;
    }

    public int getContentType() {
        return contentType;
    }

    public double getDiscountedAmount() {
        return discountedAmount;
    }

    /**
     * Returned as stored; despite the name it is a Period, not a count of hours.
     */
    public Period getExpiresInHours() {
        return expiresInHours;
    }

    public boolean isHdUpgradableToSuperTicket() {
        return hdUpgradableToSuperTicket;
    }

    public boolean isOnSale() {
        return isOnSale;
    }

    public boolean isPreOrder() {
        //check isPreOrder && availability start date
        return (isPreOrder && availabilityStart != null && availabilityStart.isInTheFuture())
                || (availabilityStart != null && availabilityStart.isInTheFuture());
    }

    public String getDisplayName() {
        return displayName;
    }

    public ScreenQualityType getScreenQualityType() {
        return screenQualityType;
    }

    public PricingPlanType getPricingPlanType() {
        return pricingPlanType;
    }
}
