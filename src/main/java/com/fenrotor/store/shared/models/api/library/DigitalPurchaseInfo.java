/*
 * Library item for a digital purchase, adding HD upgrade, last-viewed and purchase-type fields
 * that only deserialization fills.
 */
package com.fenrotor.store.shared.models.api.library;

import com.fenrotor.digital.foundation.models.domain.DateTime;
import com.google.gson.annotations.SerializedName;

public class DigitalPurchaseInfo extends LibraryItemInfo {

    @SerializedName("IsUpgradeToHD")
    private boolean isUpgradeToHD;

    @SerializedName("UpgradeToHDPricingPlanID")
    private int upgradeToHDPricingPlanID;

    @SerializedName("LastViewedDateTime")
    private DateTime lastViewedDateTime;

    @SerializedName("DigitalPurchaseType")
    private int digitalPurchaseType;

    /**
     * Same as calling the other constructor with false for isComingSoon.
     */
    public DigitalPurchaseInfo(int productId, String filmImageURL) {
        super(productId, filmImageURL, false);
    }

    /**
     * The product id, image URL and coming-soon flag are passed straight to LibraryItemInfo.
     */
    public DigitalPurchaseInfo(int productId, String filmImageURL, boolean isComingSoon) {
        super(productId, filmImageURL, isComingSoon);
    }
}
