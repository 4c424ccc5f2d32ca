/*
 * Links a program's id and name to a pricing plan, a product and the playback policy that governs
 * it in a view-content response.
 */
package com.fenrotor.store.shared.models.api.video;

import com.google.gson.annotations.SerializedName;

class ProgramContextInfo {

    @SerializedName("Id")
    private String id;

    @SerializedName("Name")
    private String name;

    @SerializedName("PricingPlanId")
    private int pricingPlanId;

    @SerializedName("ProductId")
    private int productId;

    @SerializedName("Policy")
    private ProgramPolicy policy;
}
