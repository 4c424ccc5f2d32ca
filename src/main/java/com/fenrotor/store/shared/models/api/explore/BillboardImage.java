/*
 * Read-only JSON model for one billboard image: an integer image type and its URL, filled by
 * deserialization.
 */
package com.fenrotor.store.shared.models.api.explore;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("WeakerAccess")
public class BillboardImage {

    @SerializedName("ImageType")
    private int type;

    @SerializedName("ImageUrl")
    private String url;

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
