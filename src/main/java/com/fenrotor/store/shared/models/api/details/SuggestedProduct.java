/*
 * Model filled by Gson deserialization that maps the JSON keys Id, Name and ThumbnailUrl onto
 * fields read only through getters.
 */
package com.fenrotor.store.shared.models.api.details;

import com.google.gson.annotations.SerializedName;

public class SuggestedProduct {

    /**
     * If the Id key is absent, Gson leaves productId at its default of 0.
     */
    @SerializedName("Id")
    private int productId;

    @SerializedName("Name")
    private String productName;

    @SerializedName("ThumbnailUrl")
    private String thumbnailUrl;

    //region Getters
    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
    //endregion
}
