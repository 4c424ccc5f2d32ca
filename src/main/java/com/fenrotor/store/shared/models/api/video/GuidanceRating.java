/*
 * Gson maps one guidance-rating JSON object into these fields, and ProgramAiringInfo holds a
 * single instance of it under its GuidanceRatings key.
 */
package com.fenrotor.store.shared.models.api.video;

import com.google.gson.annotations.SerializedName;

class GuidanceRating {

    @SerializedName("Code")
    private int code;

    @SerializedName("CategoryCode")
    private int categoryCode;

    @SerializedName("CategoryName")
    private String categoryName;

    @SerializedName("ExternalCode")
    private String externalCode;

    @SerializedName("Name")
    private String name;
}
