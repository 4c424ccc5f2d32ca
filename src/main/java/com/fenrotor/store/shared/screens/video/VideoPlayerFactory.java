/*
 * Builds VideoPlayer instances from either an ExoPlayerComponent or a DownloadComponent. Both
 * overloads take the component's SimpleExoPlayer and wrap it in a VideoPlayerWrapper, so the
 * component decides how the player is configured.
 */
package com.fenrotor.store.shared.screens.video;

import com.fenrotor.store.shared.download.DownloadComponent;
import com.fenrotor.store.shared.download.ExoPlayerComponent;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class VideoPlayerFactory {

    public VideoPlayer createPlayer(ExoPlayerComponent component) {
        SimpleExoPlayer player = component.simpleExoPlayer();
        return new VideoPlayerWrapper(player);
    }

    public VideoPlayer createPlayer(DownloadComponent component) {
        SimpleExoPlayer player = component.simpleExoPlayer();
        return new VideoPlayerWrapper(player);
    }
}
