/*
 * Playback options payload whose only flag, closed captions, is always set to off.
 */
package com.fenrotor.store.shared.models.api.cast;

import com.google.gson.annotations.Expose;

public class PlaybackOptions {
    @Expose private final boolean isClosedCaptionOn;

    public PlaybackOptions () {
        this.isClosedCaptionOn = false;
    }
}
