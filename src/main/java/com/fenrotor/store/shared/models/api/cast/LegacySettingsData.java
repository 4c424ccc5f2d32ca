/*
 * Legacy settings payload whose API base URL is derived from the license URL, not passed in. The
 * domain is always empty and the language is always "en-CA".
 */
package com.fenrotor.store.shared.models.api.cast;

import android.net.Uri;

import com.google.gson.annotations.Expose;

public class LegacySettingsData {
    @Expose private final String domain;
    @Expose private final String language;
    @Expose private final String apiUrl;
    @Expose private final String systemId;
    @Expose private final String channelId;
    @Expose private final String licenseUrl;
    @Expose private final String chromecastAppId;

    public LegacySettingsData (String systemId, String channelId, String licenseUrl, String chromecastAppId) {
        this.domain = "";
        this.language = "en-CA";
        // API base URL is the scheme and host of the license URL
        Uri uri = Uri.parse(licenseUrl != null ? licenseUrl : "");
        this.apiUrl = uri.getScheme() + "://" + uri.getHost();
        this.systemId = systemId;
        this.channelId = channelId;
        this.licenseUrl = licenseUrl;
        this.chromecastAppId = chromecastAppId;
    }
}
