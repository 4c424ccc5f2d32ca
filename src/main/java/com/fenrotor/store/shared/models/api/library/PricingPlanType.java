package com.fenrotor.store.shared.models.api.library;

import com.google.gson.annotations.SerializedName;

/**
 * Pricing plan type, sent as a number: a plan for one screen quality, or one harmonized across qualities.
 */
public enum PricingPlanType {
    @SerializedName("0") SINGLE,
    @SerializedName("1") HARMONIZED
}
