/*
 * Watches ExoPlayer analytics for dropped video frames, counting bursts and logging each one as a
 * message. The accumulated count is reported as a single error when playback becomes ready or
 * ends.
 */
package com.fenrotor.store.shared.screens.video;

import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

import javax.inject.Inject;

public class VideoAnalyticsListener implements AnalyticsListener {

    private int droppedFramesEventCount;
    private final ErrorLogger errorLogger;

    @Inject
    public VideoAnalyticsListener(ErrorLogger errorLogger) {
        this.errorLogger = errorLogger;
    }

    @Override
    public void onDroppedVideoFrames(EventTime eventTime, int droppedFrames, long elapsedMs) {
        // Average milliseconds per dropped frame, by integer division: 10 frames over 500 ms gives
        // 50 and is counted, while 2 frames over 1000 ms gives 500 and is ignored.
        long droppedFrameTime = elapsedMs / droppedFrames;
        if (droppedFrameTime <= 120) {
            droppedFramesEventCount++;
            errorLogger.logMessage("Dropped " + droppedFrames + " frames over " + elapsedMs + " ms");
        }
    }

    @Override
    public void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {
        if (playbackState == Player.STATE_ENDED || playbackState == Player.STATE_READY) {
            if (droppedFramesEventCount > 0) {
                DroppedFramesException exception = new DroppedFramesException(
                        "Dropped frames " + droppedFramesEventCount + " times");
                errorLogger.logError(exception);
                // Resetting keeps each report to the bursts since the last READY or ENDED state.
                droppedFramesEventCount = 0;
            }
        }
    }

    private static class DroppedFramesException extends Exception {
        DroppedFramesException(String message) {
            super(message);
        }
    }
}
