/*
 * Older-format payload that pairs legacy video and settings objects with a quality string and a
 * session id. The constructor fixes the default language to "en-CA" instead of taking it as an
 * argument.
 */
package com.fenrotor.store.shared.models.api.cast;

import com.google.gson.annotations.Expose;

public class LegacyCustomData {
    @Expose private final String defaultLanguage;
    @Expose private final LegacyVideoData video;
    @Expose private final LegacySettingsData settings;
    @Expose private final String quality;
    @Expose private final String sessionId;

    public LegacyCustomData (LegacyVideoData video, LegacySettingsData settings, String quality, String sessionId) {
        this.defaultLanguage = "en-CA";
        this.video = video;
        this.settings = settings;
        this.quality = quality;
        this.sessionId = sessionId;
    }
}
