/*
 * Playback modes, each pairing the integer that ViewContentRequest sends with a display label.
 */
package com.fenrotor.store.shared.models.api.video;

public enum PlaybackType {
    STREAM(1, "Stream"), OFFLINE(2, "Download"), GOOGLECAST(3, "Chromecast");

    private final int value;
    private final String stringRepresentation;

    PlaybackType(int value, String stringRepresentation) {
        this.value = value;
        this.stringRepresentation = stringRepresentation;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns the label rather than the constant name, so OFFLINE prints as Download.
     */
    public String toString() {
        return this.stringRepresentation;
    }
}
