/*
 * Settings payload that holds language, platform id and Chromecast application id exactly as
 * passed. Unlike the legacy settings, it applies no fixed defaults.
 */
package com.fenrotor.store.shared.models.api.cast;

import com.google.gson.annotations.Expose;

public class SettingsData {
    @Expose private final String language;
    @Expose private final String platformId;
    @Expose private final String chromecastAppId;

    public SettingsData (String language, String platformId, String chromecastAppId) {
        this.language = language;
        this.platformId = platformId;
        this.chromecastAppId = chromecastAppId;
    }
}
