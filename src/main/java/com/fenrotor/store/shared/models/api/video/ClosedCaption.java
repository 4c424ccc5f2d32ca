package com.fenrotor.store.shared.models.api.video;

import com.google.gson.annotations.SerializedName;

/**
 * One caption or subtitle track. Only the url is read by these classes.
 */
public class ClosedCaption {

    @SerializedName("Language")
    private String language;

    @SerializedName("Type")
    private int type;

    @SerializedName("Url")
    private String url;

    /**
     * Gets the closed captioning or subtitle track.
     *
     * @return The closed captioning url.
     */
    public String getUrl() {
        return url;
    }
}
