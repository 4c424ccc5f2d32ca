package com.fenrotor.store.android.screens.video;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;

import javax.inject.Inject;

/**
 * Tells the video player screen when the media is loaded (its duration is known), and when the playback has ended or failed.
 */
public class PlayerListener implements Player.EventListener {

    public interface Callback {
        void onMediaLoaded();

        void onPlaybackEnded();

        void onPlaybackFailed(ExoPlaybackException error);
    }

    private Callback callback;

    @Inject
    PlayerListener() {
    }

    void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        if (!timeline.isEmpty() && callback != null) {
            callback.onMediaLoaded();
        }
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_ENDED && callback != null) {
            callback.onPlaybackEnded();
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        if (callback != null) {
            callback.onPlaybackFailed(error);
        }
    }
}
