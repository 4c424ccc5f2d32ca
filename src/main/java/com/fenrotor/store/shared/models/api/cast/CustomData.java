/*
 * Bundles video, settings, session and playback-option objects into one Gson-exposed payload. The
 * constructor stores each reference exactly as given, so a null part stays null.
 */
package com.fenrotor.store.shared.models.api.cast;

import com.google.gson.annotations.Expose;

public class CustomData {
    @Expose private final VideoData video;
    @Expose private final SettingsData settings;
    @Expose private final SessionData session;
    @Expose private final PlaybackOptions playbackOptions;

    public CustomData (VideoData video, SettingsData settings, SessionData session, PlaybackOptions playbackOptions) {
        this.video = video;
        this.settings = settings;
        this.session = session;
        this.playbackOptions = playbackOptions;
    }
}
