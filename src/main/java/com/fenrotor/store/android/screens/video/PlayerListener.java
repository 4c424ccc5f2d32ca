package com.fenrotor.store.android.screens.video;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;

import javax.inject.Inject;

/**
 * Tells the video player screen when the playback has ended or failed.
 */
public class PlayerListener implements Player.EventListener {

    public interface Callback {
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
