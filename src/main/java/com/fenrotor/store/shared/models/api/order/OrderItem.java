/*
 * Describes one product and pricing plan to order, with an optional promo code and voucher, as
 * serialized into a submitted order.
 */
package com.fenrotor.store.shared.models.api.order;

import com.google.gson.annotations.SerializedName;

public class OrderItem {

    /**
     * Both boolean flags are fixed at false and are still written to the JSON, so every order item
     * reports them as false.
     */
    @SerializedName("IsDisneyDcPlus")
    private final boolean isDisneyDcPlus = false;

    @SerializedName("IsSuperTicketRedeem")
    private final boolean isSuperTicketRedeem = false;

    @SerializedName("PricingPlanId")
    private final int pricingPlanId;

    @SerializedName("ProductId")
    private final int productId;

    @SerializedName("PromoCode")
    private final String promoCode;

    @SerializedName("SuperTicketRedeemVoucher")
    private final String superTicketRedeemVoucher;

    public OrderItem(int productId, int pricingPlanId, String promoCode, String superTicketRedeemVoucher) {

        this.pricingPlanId = pricingPlanId;
        this.productId = productId;
        this.promoCode = promoCode;
        this.superTicketRedeemVoucher = superTicketRedeemVoucher;
    }

    public OrderItem(int productId, int pricingPlanId, String promoCode) {
        // Fills the voucher with an empty string rather than null.
        this(productId, pricingPlanId, promoCode, "");
    }

    public String getPromoCode() {

        return promoCode;
    }
}
