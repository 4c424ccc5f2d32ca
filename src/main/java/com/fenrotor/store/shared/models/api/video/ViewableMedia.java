package com.fenrotor.store.shared.models.api.video;

import com.google.gson.annotations.SerializedName;

/**
 * Pairs a content url with its license token. ViewContentResponse looks up tokens by exact
 * equality on contentUrl.
 */
class ViewableMedia {

    @SerializedName("LicenseRequestToken")
    private String licenseRequestToken;

    @SerializedName("MediaId")
    private int mediaId;

    @SerializedName("ContentUrl")
    private String contentUrl;

    /**
     * Gets the current content url.
     *
     * @return The content url.
     */
    String getContentUrl() {
        return contentUrl;
    }

    /**
     * Gets the unique license request token.
     *
     * @return The unique license request token.
     */
    String getLicenseRequestToken() {
        return licenseRequestToken;
    }
}
