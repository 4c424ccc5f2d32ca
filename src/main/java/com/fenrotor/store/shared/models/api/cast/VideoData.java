/*
 * Video description for the newer payload. Unlike the legacy form, it keeps pricingPlanId as
 * given, even when null, and adds a run time and a preview id.
 */
package com.fenrotor.store.shared.models.api.cast;

import com.google.gson.annotations.Expose;

public class VideoData {
    @Expose private final int productId;
    @Expose private final Integer pricingPlanId;
    @Expose private final String title;
    @Expose private final int runTime;
    @Expose private final int previewId;


    /**
     * runTimeMinutes is stored in the runTime field with no unit conversion.
     */
    public VideoData (final int productId, final Integer pricingPlanId,
                            final String videoTitle, final int runTimeMinutes, final int previewId) {
        this.productId = productId;
        this.pricingPlanId = pricingPlanId;
        this.title = videoTitle;
        this.runTime = runTimeMinutes;
        this.previewId = previewId;
    }
}
