/*
 * Immutable domain copy of one API pricing plan, tagged with a purchase type chosen by the caller
 * rather than read from the plan. Every value is copied once, in the constructor. The expiry is
 * turned into an absolute time when the object is built, so it is measured from creation and not
 * from when it is read. PricingInfo reads these values to pick the cheapest plan and the best
 * scene points, and to set its quality flags.
 */
package com.fenrotor.store.shared.models.domain.movie;

import com.fenrotor.digital.foundation.models.domain.DateTime;
import com.fenrotor.digital.foundation.models.domain.DomainModel;
import com.fenrotor.store.shared.models.api.library.ApiPricingPlan;
import com.fenrotor.store.shared.models.api.library.PricingPlanType;
import com.fenrotor.store.shared.models.api.library.ScreenQualityType;

public class PricingPlan extends DomainModel {
    private final static int CURRENT_VERSION = 1;

    private final PurchaseType purchaseType;
    private final int id;
    private final String displayName;
    private final double price;
    private final double discountPrice;
    private final int baseScenePoints;
    private final int bonusScenePoints;
    private final boolean isPreOrder;
    private final boolean isOnSale;
    private final ScreenQualityType screenQualityType;
    private final PricingPlanType pricingPlanType;

    /**
     * Null when the API plan gives no expiry; a null expiry is what keeps a rental from counting
     * as rented.
     */
    private final DateTime expiryDateTime;

    /**
     * purchaseType comes from the caller, for example from which API list the plan was in, while
     * isPreOrder keeps the API's own flag; the two can therefore differ.
     */
    public PricingPlan(ApiPricingPlan netPricingPlan, PurchaseType purchaseType) {
        super(CURRENT_VERSION, Completeness.FULL);

        this.purchaseType = purchaseType;
        this.id = netPricingPlan.getPricingPlanId();
        this.displayName = netPricingPlan.getDisplayName();
        this.price = netPricingPlan.getChargeAmount();
        this.discountPrice = netPricingPlan.getDiscountedAmount();
        this.baseScenePoints = netPricingPlan.getBaseScenePoints();
        this.isPreOrder = netPricingPlan.isPreOrder();
        this.bonusScenePoints = netPricingPlan.getBonusScenePoints();
        this.isOnSale = netPricingPlan.isOnSale();
        this.screenQualityType = netPricingPlan.getScreenQualityType();
        this.pricingPlanType = netPricingPlan.getPricingPlanType();

        // The API's expiry period is added to the current time at construction, so building the
        // same plan later yields a later expiry.
        if (netPricingPlan.getExpiresInHours() != null) {
            this.expiryDateTime = DateTime.now().addPeriod(netPricingPlan.getExpiresInHours());
        } else {
            this.expiryDateTime = null;
        }
    }

    public int getId() {
        return id;
    }

    String getDisplayName() {
        return displayName;
    }

    public boolean isPreOrder() {
        return isPreOrder;
    }

    public double getPrice() {
        return price;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public int getBaseScenePoints() {
        return baseScenePoints;
    }

    public int getBonusScenePoints() {
        return bonusScenePoints;
    }

    /**
     * PricingInfo uses this sum to choose the plan with the most scene points.
     */
    int getTotalScenePoints() {
        return baseScenePoints + bonusScenePoints;
    }

    boolean isOnSale() {
        return isOnSale;
    }

    public PurchaseType getPurchaseType() {
        return purchaseType;
    }

    public ScreenQualityType getScreenQualityType() {
        return screenQualityType;
    }

    public PricingPlanType getPricingPlanType() {
        return pricingPlanType;
    }

    DateTime getExpiryDateTime() {
        return expiryDateTime;
    }

    @Override
    protected int getCurrentVersion() {
        return CURRENT_VERSION;
    }

    public enum PurchaseType {
        RENT,
        BUY,
        PRE_ORDER
    }
}
