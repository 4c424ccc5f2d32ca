/*
 * Adapts an ExoPlayer SimpleExoPlayer to the VideoPlayer interface, forwarding most calls
 * one-to-one. prepare() must run first: it attaches the player to a PlayerView, starts loading the
 * media and stores the view's content frame, which setResizeMode and setAspectRatio later act on.
 */
package com.fenrotor.store.shared.screens.video;

import com.fenrotor.store.shared.R;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

public class VideoPlayerWrapper implements VideoPlayer {

    private final SimpleExoPlayer player;
    private AspectRatioFrameLayout exoContentFrame;

    VideoPlayerWrapper(SimpleExoPlayer player) {
        this.player = player;
    }

    @Override
    public void prepare(PlayerView playerView, boolean playWhenReady, MediaSource mediaSource, AnalyticsListener analyticsListener) {
        player.addAnalyticsListener(analyticsListener);
        // Set before preparing, so with true the player starts on its own once enough media is
        // buffered.
        player.setPlayWhenReady(playWhenReady);
        playerView.setPlayer(player);
        // Passing false for both flags keeps the player's current position and state instead of
        // resetting them.
        player.prepare(mediaSource, false, false);
        // Cached because setResizeMode and setAspectRatio dereference it; if either is called
        // before prepare, it throws a NullPointerException.
        exoContentFrame = (AspectRatioFrameLayout) playerView.findViewById(R.id.exo_content_frame);
    }

    @Override
    public void release() {
        player.release();
    }

    @Override
    public void addListener(Player.EventListener mainProgressBarListener) {
        player.addListener(mainProgressBarListener);
    }

    @Override
    public int getPlaybackState() {
        return player.getPlaybackState();
    }

    /**
     * Pausing and resuming only flip playWhenReady, so buffered data and the current position are
     * kept.
     */
    @Override
    public void pause() {
        player.setPlayWhenReady(false);
    }

    @Override
    public void resume() {
        player.setPlayWhenReady(true);
    }

    @Override
    public void seekTo(long seekPosition) {
        player.seekTo(seekPosition);
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public void setVideoScalingMode(int videoScalingMode) {
        player.setVideoScalingMode(videoScalingMode);
    }

    @Override
    public void setResizeMode(int resizeMode) {
        exoContentFrame.setResizeMode(resizeMode);
    }

    @Override
    public void setAspectRatio(float aspectRatioVal) {
        exoContentFrame.setAspectRatio(aspectRatioVal);
    }
}
