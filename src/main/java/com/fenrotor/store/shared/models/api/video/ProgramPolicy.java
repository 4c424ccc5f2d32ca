/*
 * Playback rules for a program as Gson reads them: which controls (pause, rewind, fast forward,
 * start over, catch-up, instant view) are allowed, limits on rewinding and pausing, a concurrent
 * stream count, and whether a speed bump is enforced.
 */
package com.fenrotor.store.shared.models.api.video;

import com.google.gson.annotations.SerializedName;

class ProgramPolicy {

    @SerializedName("Id")
    private PolicyId id;

    @SerializedName("Name")
    private String name;

    @SerializedName("MaximumRewindLimit")
    private int maximumRewindLimit;

    @SerializedName("AllowRewindPastProgram")
    private boolean allowRewindPastProgram;

    @SerializedName("PauseLimit")
    private int pauseLimit;

    @SerializedName("AllowCatchup")
    private boolean allowCatchup;

    @SerializedName("EnforceSpeedBump")
    private boolean enforceSpeedBump;

    @SerializedName("AllowInstantView")
    private boolean allowInstantView;

    @SerializedName("AllowRewind")
    private boolean allowRewind;

    @SerializedName("AllowFastForward")
    private boolean allowFastForward;

    @SerializedName("ConcurrentStreams")
    private int concurrentStreams;

    @SerializedName("AllowPause")
    private boolean allowPause;

    @SerializedName("AllowStartOver")
    private boolean allowStartOver;

    /**
     * The Id key holds a JSON object with a Type and a Value string, not a plain number.
     */
    private static class PolicyId {
        @SerializedName("Type")
        private String type;

        @SerializedName("Value")
        private String value;
    }
}
