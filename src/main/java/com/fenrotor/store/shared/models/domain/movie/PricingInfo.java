/*
 * Immutable summary of a product's pricing, built by the nested Builder from FullProductDetails.
 * The Builder turns the rent, buy and pre-order API plans into PricingPlan objects, in that order,
 * and derives from them the availability flags, the cheapest price, the best scene points and the
 * highest screen quality. It also works out the purchase state and expiry from the entitled plan.
 * The fields are marked @Expose for Gson serialization, and the version is passed to DomainModel.
 */
package com.fenrotor.store.shared.models.domain.movie;

import com.fenrotor.digital.foundation.models.domain.DateTime;
import com.fenrotor.digital.foundation.models.domain.DomainModel;
import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.store.shared.models.api.library.ApiPricingPlan;
import com.fenrotor.store.shared.models.api.library.FullProductDetails;
import com.fenrotor.store.shared.models.api.library.ScreenQualityType;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class PricingInfo extends DomainModel {
    private static final String TAG = "PricingInfo";

    /**
     * Passed to DomainModel in the constructor and also returned by getCurrentVersion.
     */
    private final static int CURRENT_VERSION = 1;

    @Expose
    private final List<PricingPlan> allPlans;

    @Expose
    private final PricingPlan entitledPricingPlan;

    @Expose
    private final Movie.PurchaseState purchaseState;

    @Expose
    private final boolean isBuyable;

    @Expose
    private final boolean isRentable;

    @Expose
    private final boolean isPreOrderable;

    @Expose
    private final boolean isHdAvailable;

    @Expose
    private final boolean is4kAvailable;

    @Expose
    private final boolean isOnSale;

    @Expose
    private final boolean hasBonusScenePoints;

    @Expose
    private final double lowestPrice;

    @Expose
    private final double originalPrice;

    @Expose
    private final int baseScenePoints;

    @Expose
    private final int maxScenePoints;

    @Expose
    private final DateTime expiryDateTime;

    public PricingInfo(List<PricingPlan> allPlans, PricingPlan entitledPricingPlan, Movie.PurchaseState purchaseState,
                       boolean isBuyable, boolean isRentable, boolean isPreOrderable, boolean isHdAvailable, boolean is4kAvailable,
                       boolean isOnSale, boolean hasBonusScenePoints, double lowestPrice, double originalPrice, int baseScenePoints,
                       int maxScenePoints, DateTime expiryDateTime) {
        super(CURRENT_VERSION, Completeness.FULL);
        // The list is copied, so later changes to the caller's list do not reach this object;
        // getAllPlans also returns a copy. The PricingPlan objects themselves are shared.
        this.allPlans = new ArrayList<>(allPlans);
        this.entitledPricingPlan = entitledPricingPlan;
        this.purchaseState = purchaseState;
        this.isBuyable = isBuyable;
        this.isRentable = isRentable;
        this.isPreOrderable = isPreOrderable;
        this.isHdAvailable = isHdAvailable;
        this.is4kAvailable = is4kAvailable;
        this.isOnSale = isOnSale;
        this.hasBonusScenePoints = hasBonusScenePoints;
        this.lowestPrice = lowestPrice;
        this.originalPrice = originalPrice;
        this.baseScenePoints = baseScenePoints;
        this.maxScenePoints = maxScenePoints;
        this.expiryDateTime = expiryDateTime;
    }

    Movie.PurchaseState getPurchaseState() {
        return purchaseState;
    }

    public PricingPlan getEntitledPricingPlan() {
        return entitledPricingPlan;
    }

    public boolean isBuyable() {
        return isBuyable;
    }

    public boolean isRentable() {
        return isRentable;
    }

    public boolean isPreOrderable() {
        return isPreOrderable;
    }

    public boolean isHdAvailable() {
        return isHdAvailable;
    }

    public boolean is4kAvailable() {
        return is4kAvailable;
    }

    public boolean isOnSale() {
        return isOnSale;
    }

    public boolean hasBonusScenePoints() {
        return hasBonusScenePoints;
    }

    public double getLowestPrice() {
        return lowestPrice;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public int getBaseScenePoints() {
        return baseScenePoints;
    }

    public int getMaxScenePoints() {
        return maxScenePoints;
    }

    public int getPricingPlanCount() {
        return allPlans.size();
    }

    public DateTime getExpiryDateTime() {
        return expiryDateTime;
    }

    public List<String> getPricingPlanTitlesList() {
        List<String> pricingPlanTitles = new ArrayList<>(allPlans.size());
        for (PricingPlan plan : allPlans) {
            pricingPlanTitles.add(plan.getDisplayName());
        }

        return pricingPlanTitles;
    }

    /**
     * 4K wins over HD, and NA is returned when neither flag is set.
     */
    public ScreenQualityType getHighestQuality() {
        if (is4kAvailable) {
            return ScreenQualityType.UHD;
        }

        if (isHdAvailable) {
            return ScreenQualityType.HD;
        }

        return ScreenQualityType.NA;
    }

    /**
     * Indexes follow the order in which the Builder added the plans (rent, then buy, then
     * pre-order); an index outside 0 to getPricingPlanCount()-1 throws.
     */
    public PricingPlan getPricingPlan(int pricingPlanIndex) {
        return allPlans.get(pricingPlanIndex);
    }

    public List<PricingPlan> getAllPlans() {
        return new ArrayList<>(allPlans);
    }

    public boolean isEmpty() {
        return allPlans.isEmpty();
    }

    @Override
    protected int getCurrentVersion() {
        return CURRENT_VERSION;
    }

    public static class Builder {
        private final ErrorLogger errorLogger;

        public Builder(ErrorLogger errorLogger) {
            this.errorLogger = errorLogger;
        }

        /**
         * The entitled plan and all three plan lists are dereferenced, so none of them may be
         * null.
         */
        public PricingInfo create(FullProductDetails productDetails) {
            ApiPricingPlan entitledPricingPlan = productDetails.getEntitledPricingPlan();
            List<ApiPricingPlan> netRentPlans = productDetails.getRentPricingPlans();
            List<ApiPricingPlan> netBuyPlans = productDetails.getBuyPricingPlans();
            List<ApiPricingPlan> netPreOrderPlans = productDetails.getPreOrderPricingPlans();

            final List<PricingPlan> allPlans = createAllPlansList(netRentPlans, netBuyPlans, netPreOrderPlans);

            final boolean isRentable = !netRentPlans.isEmpty();
            final boolean isBuyable = !netBuyPlans.isEmpty();
            final boolean isPreOrderable = !netPreOrderPlans.isEmpty();

            final PricingPlan entitledPricingPlanModel;
            // A non-positive plan id or content type means no entitled plan. Content type 2
            // becomes a rental, and 3 becomes a buy or a pre-order depending on the plan's
            // pre-order flag; any other type also yields null.
            if (entitledPricingPlan.getPricingPlanId() <= 0 || entitledPricingPlan.getContentType() <= 0) {
                entitledPricingPlanModel = null;
            } else if (entitledPricingPlan.getContentType() == 2) {
                entitledPricingPlanModel = new PricingPlan(entitledPricingPlan, PricingPlan.PurchaseType.RENT);
            } else if (entitledPricingPlan.getContentType() == 3) {
                PricingPlan.PurchaseType type = entitledPricingPlan.isPreOrder() ? PricingPlan.PurchaseType.PRE_ORDER : PricingPlan.PurchaseType.BUY;
                entitledPricingPlanModel = new PricingPlan(entitledPricingPlan, type);
            } else {
                entitledPricingPlanModel = null;
            }

            boolean isHdAvailable = false;
            boolean is4kAvailable = false;
            boolean isOnSale = false;
            boolean hasBonusScenePoints = false;
            // negative until the first plan is seen
            double lowestPrice = -1.0d;
            double originalPrice = 0.0d;
            int baseScenePoints = 0;
            int maxScenePoints = 0;

            for (PricingPlan pricingPlan : allPlans) {
                double curDiscountPrice = pricingPlan.getDiscountPrice();
                // The plan with the lowest discount price wins, and originalPrice is the full
                // price of that same plan; on a tie the first plan is kept. For example, discounts
                // 5.99 (full 7.99) and 3.99 (full 4.99) give 3.99 and 4.99. With no plans the
                // values stay -1.0 and 0.0.
                if (lowestPrice < 0 || curDiscountPrice < lowestPrice) {
                    lowestPrice = curDiscountPrice;
                    originalPrice = pricingPlan.getPrice();
                }

                int curScenePoints = pricingPlan.getTotalScenePoints();
                // The base points come from the plan with the highest total (base plus bonus), so
                // they are not an independent maximum. For example, A with 100+50 and B with 200+0
                // give max 200 and base 200. If every total is 0 or less, both stay 0.
                if (curScenePoints > maxScenePoints) {
                    maxScenePoints = curScenePoints;
                    baseScenePoints = pricingPlan.getBaseScenePoints();
                }

                // UHD and ALL deliberately fall through into HD, so 4K availability always implies
                // HD availability; any other quality sets neither flag.
                switch (pricingPlan.getScreenQualityType()) {
                    case UHD:
                    case ALL:
                        is4kAvailable = true;
                    case HD:
                        isHdAvailable = true;
                        break;
                }

                if (pricingPlan.isOnSale()) {
                    isOnSale = true;
                }

                if (pricingPlan.getBonusScenePoints() > 0) {
                    hasBonusScenePoints = true;
                }
            }

            // With no entitled plan the product counts as unowned and has no expiry.
            Movie.PurchaseState purchaseState = Movie.PurchaseState.UNOWNED;
            DateTime expiryDateTime = null;
            if (entitledPricingPlanModel != null) {
                purchaseState = findPurchaseState(entitledPricingPlanModel);
                expiryDateTime = entitledPricingPlanModel.getExpiryDateTime();
            }

            return new PricingInfo(allPlans, entitledPricingPlanModel, purchaseState, isBuyable,
                    isRentable, isPreOrderable, isHdAvailable, is4kAvailable, isOnSale,
                    hasBonusScenePoints, lowestPrice, originalPrice, baseScenePoints, maxScenePoints, expiryDateTime);
        }

        /**
         * The order of the lists sets the plan indexes used by getPricingPlan and
         * getPricingPlanTitlesList.
         */
        private List<PricingPlan> createAllPlansList(List<ApiPricingPlan> netRentPlans, List<ApiPricingPlan> netBuyPlans,
                                                     List<ApiPricingPlan> netPreOrderPlans) {
            List<PricingPlan> allPlans = new ArrayList<>(netRentPlans.size() + netBuyPlans.size() + netPreOrderPlans.size());
            for (ApiPricingPlan plan : netRentPlans) {
                allPlans.add(new PricingPlan(plan, PricingPlan.PurchaseType.RENT));
            }

            for (ApiPricingPlan plan : netBuyPlans) {
                allPlans.add(new PricingPlan(plan, PricingPlan.PurchaseType.BUY));
            }

            for (ApiPricingPlan plan : netPreOrderPlans) {
                allPlans.add(new PricingPlan(plan, PricingPlan.PurchaseType.PRE_ORDER));
            }

            return allPlans;
        }

        /**
         * A rental is RENTED only when its plan has an expiry time; without one it breaks out of
         * the switch and ends as UNOWNED.
         */
        private Movie.PurchaseState findPurchaseState(PricingPlan entitledPricingPlan) {
            switch (entitledPricingPlan.getPurchaseType()) {
                case RENT:
                    if (entitledPricingPlan.getExpiryDateTime() != null) {
                        return Movie.PurchaseState.RENTED;
                    }
                    break;
                case BUY:
                    return Movie.PurchaseState.OWNED;
                case PRE_ORDER:
                    return Movie.PurchaseState.PRE_ORDERED;
                default:
                    errorLogger.logError(new IllegalStateException("EntitledPricingPlan without a valid purchase type."));
                    break;
            }

            return Movie.PurchaseState.UNOWNED;
        }
    }
}
