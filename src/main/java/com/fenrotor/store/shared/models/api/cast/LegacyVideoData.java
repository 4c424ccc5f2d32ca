/*
 * Legacy video description in which the presence of a pricing plan decides between a priced entry
 * and a preview entry.
 */
package com.fenrotor.store.shared.models.api.cast;

import com.google.gson.annotations.Expose;

public class LegacyVideoData {
    @Expose private final int productId;
    @Expose private Boolean preview;
    @Expose private Integer pricingPlanId;
    @Expose private final String title;
    @Expose private final String thumbnailUrl;


    public LegacyVideoData (final int productId, final Integer pricingPlanId,
                            final String videoTitle, final String thumbnailUrl) {
        this.productId = productId;
        // Only one of preview and pricingPlanId gets a value. A null plan sets preview to true and
        // leaves pricingPlanId null. Otherwise preview stays null, which is why neither field can
        // be final.
        if(pricingPlanId == null) {
            this.preview = true;
        } else {
            this.pricingPlanId = pricingPlanId;
        }
        this.title = videoTitle;
        this.thumbnailUrl = thumbnailUrl;
    }
}
