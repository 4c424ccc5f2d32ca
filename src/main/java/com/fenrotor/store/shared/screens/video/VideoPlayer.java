/*
 * Player abstraction the video screens drive instead of using ExoPlayer directly;
 * VideoPlayerFactory returns it backed by a SimpleExoPlayer. Its prepare method takes the view,
 * media source and analytics listener together.
 */
package com.fenrotor.store.shared.screens.video;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

public interface VideoPlayer {

    void release();

    void prepare(PlayerView playerView,
                 boolean isLive, MediaSource mediaSource, AnalyticsListener listener);

    void resume();

    void pause();

    long getCurrentPosition();

    long getDuration();

    void seekTo(long positionMs);

    /**
     * Returns one of ExoPlayer's Player.State constants, such as STATE_IDLE, STATE_READY or
     * STATE_ENDED.
     */
    @Player.State int getPlaybackState();

    void setAspectRatio(float aspectRatio);

    void addListener(Player.EventListener listener);

    void setVideoScalingMode(int mode);

    void setResizeMode(@AspectRatioFrameLayout.ResizeMode int resizeMode);
}
