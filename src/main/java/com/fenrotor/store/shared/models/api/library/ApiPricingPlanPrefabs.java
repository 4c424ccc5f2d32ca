/*
 * Eight shared pricing plans built from the price and scene point constants below: SD and HD
 * rentals, purchases and pre-orders, plus UHD harmonized rental and purchase. Each is a single
 * static instance built through the package-private constructor with only the core fields set, so
 * display name, expiry and availability dates stay null.
 */
package com.fenrotor.store.shared.models.api.library;

@SuppressWarnings("unused")
public class ApiPricingPlanPrefabs {

    /**
     * Every prefab except buyPlanHD uses this id; buyPlanHD alone carries
     * ENTITLED_PRICING_PLAN_ID.
     */
    public static final int UNOWNED_PRICING_PLAN_ID = 123;
    public static final int ENTITLED_PRICING_PLAN_ID = 777;

    /**
     * Rentals share one base price whether SD or HD, purchases rise with quality, and the 4K
     * values feed only the harmonized UHD plans.
     */
    public static final double BASE_PRICE_RENT = 5.99;
    public static final double BASE_PRICE_RENT_4K = 8.99;
    public static final double BASE_PRICE_BUY_SD = 19.99;
    public static final double BASE_PRICE_BUY_HD = 24.99;
    public static final double BASE_PRICE_BUY_4K = 29.99;
    /**
     * Only the four on-sale plans use these discounts; pre-order and harmonized plans repeat the
     * base price as the discounted amount and set on-sale to false.
     */
    public static final double DISCOUNT_PRICE_RENT = 2.99;
    /**
     * Shared by the SD and HD purchases, so the HD plan's discount off its base (24.99 to 14.99, a
     * 10.00 drop) is larger than the SD one (19.99 to 14.99, a 5.00 drop).
     */
    public static final double DISCOUNT_PRICE_BUY = 14.99;

    /**
     * Rentals, the SD pre-order and the harmonized rental take the low value; purchases, the HD
     * pre-order and the harmonized purchase take the high one.
     */
    public static final int BASE_SCENE_POINTS_LOW = 100;
    public static final int BASE_SCENE_POINTS_HIGH = 500;
    /**
     * Only the four on-sale plans earn bonus points; the others pass 0.
     */
    public static final int BONUS_SCENE_POINTS = 200;

    // "rental - sd"
    // [     price: (5.99  , discount: 2.99 )]
    // [scene (100), bonus scene (200)]
    public static final ApiPricingPlan rentPlanSD = new ApiPricingPlan(
            UNOWNED_PRICING_PLAN_ID, BASE_SCENE_POINTS_LOW, BONUS_SCENE_POINTS,
            BASE_PRICE_RENT, DISCOUNT_PRICE_RENT, true, false,
            ScreenQualityType.SD, PricingPlanType.SINGLE
    );

    // "rental - hd"
    // [     price: (5.99  , discount: 2.99 )]
    // [scene (100), bonus scene (200)]
    public static final ApiPricingPlan rentPlanHD = new ApiPricingPlan(
            UNOWNED_PRICING_PLAN_ID, BASE_SCENE_POINTS_LOW, BONUS_SCENE_POINTS,
            BASE_PRICE_RENT, DISCOUNT_PRICE_RENT, true, false,
            ScreenQualityType.HD, PricingPlanType.SINGLE
    );

    // "purchase - sd"
    // [     price: (19.99  , discount: 14.99 )]
    // [scene (500), bonus scene (200)]
    public static final ApiPricingPlan buyPlanSD = new ApiPricingPlan(
            UNOWNED_PRICING_PLAN_ID, BASE_SCENE_POINTS_HIGH, BONUS_SCENE_POINTS,
            BASE_PRICE_BUY_SD, DISCOUNT_PRICE_BUY, true, false,
            ScreenQualityType.SD, PricingPlanType.SINGLE
    );

    // "purchase - hd"
    // [     price: (24.99  , discount: 14.99 )]
    // [scene (500), bonus scene (200)]
    // entitled pricing plan
    public static final ApiPricingPlan buyPlanHD = new ApiPricingPlan(
            ENTITLED_PRICING_PLAN_ID, BASE_SCENE_POINTS_HIGH, BONUS_SCENE_POINTS,
            BASE_PRICE_BUY_HD, DISCOUNT_PRICE_BUY, true, false,
            ScreenQualityType.HD, PricingPlanType.SINGLE
    );

    // "pre order - sd"
    // [     price: (19.99  , discount: 19.99 )]
    // [scene (100), bonus scene (0  )]
    public static final ApiPricingPlan preOrderPlanSD = new ApiPricingPlan(
            UNOWNED_PRICING_PLAN_ID, BASE_SCENE_POINTS_LOW, 0,
            BASE_PRICE_BUY_SD, BASE_PRICE_BUY_SD, false, true,
            ScreenQualityType.SD, PricingPlanType.SINGLE
    );

    // "pre order - hd"
    // [     price: (24.99  , discount: 24.99 )]
    // [scene (500), bonus scene (0  )]
    public static final ApiPricingPlan preOrderPlanHD = new ApiPricingPlan(
            UNOWNED_PRICING_PLAN_ID, BASE_SCENE_POINTS_HIGH, 0,
            BASE_PRICE_BUY_HD, BASE_PRICE_BUY_HD, false, true,
            ScreenQualityType.HD, PricingPlanType.SINGLE
    );

    // "harmonized purchase"
    // [     price: (29.99  , discount: 29.99 )]
    // [scene (500), bonus scene (0  )]
    public static final ApiPricingPlan harmonizedBuyPlan = new ApiPricingPlan(
            UNOWNED_PRICING_PLAN_ID, BASE_SCENE_POINTS_HIGH, 0,
            BASE_PRICE_BUY_4K, BASE_PRICE_BUY_4K, false, false,
            ScreenQualityType.UHD, PricingPlanType.HARMONIZED
    );

    // "harmonized rental"
    // [     price: (8.99  , discount: 8.99 )]
    // [scene (100), bonus scene (0  )]
    public static final ApiPricingPlan harmonizedRentPlan = new ApiPricingPlan(
            UNOWNED_PRICING_PLAN_ID, BASE_SCENE_POINTS_LOW, 0,
            BASE_PRICE_RENT_4K, BASE_PRICE_RENT_4K, false, false,
            ScreenQualityType.UHD, PricingPlanType.HARMONIZED
    );

}
