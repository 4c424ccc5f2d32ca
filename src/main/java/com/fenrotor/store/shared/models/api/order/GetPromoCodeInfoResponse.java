/*
 * Carries the server's answer to a coupon lookup. Gson fills all four fields from the annotated
 * keys, but only the discount amount is read back out through a getter.
 */
package com.fenrotor.store.shared.models.api.order;

import com.fenrotor.store.shared.models.api.StoreResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetPromoCodeInfoResponse extends StoreResponse {

    @SerializedName("AppliedDiscounts")
    private String appliedDiscounts;

    @SerializedName("CouponCode")
    private String couponCode;

    @SerializedName("DiscountAmount")
    private float discountAmount;

    @SerializedName("InvalidRedemptionCodes")
    private List<String> invalidRedemptionCodes;

    public float getDiscountAmount() {

        return discountAmount;
    }
}
