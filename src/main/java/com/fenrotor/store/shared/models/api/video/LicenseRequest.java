package com.fenrotor.store.shared.models.api.video;

import com.google.gson.annotations.SerializedName;

/**
 * License server details for the playback. StoreViewContentResult.getLicenseUrl returns the url.
 * Tokens per media item are looked up through ViewableMedia.
 */
class LicenseRequest {
    @SerializedName("ClosedCaptionUrl")
    private String closedCaptionUrl;

    @SerializedName("Token")
    private String token;

    @SerializedName("Url")
    private String url;

    @SerializedName("LicenseServerProvider")
    private String licenseServerProvider;

    @SerializedName("DrmType")
    private String drmType;

    /**
     * Gets the license request token.
     *
     * @return The request token.
     */
    String getToken() {
        return token;
    }

    /**
     * Gets the url for the license server.
     *
     * @return The url.
     */
    public String getUrl() {
        return url;
    }
}
