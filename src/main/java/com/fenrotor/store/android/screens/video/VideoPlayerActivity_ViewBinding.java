/*
 * Finds the player view and its control views in an inflated hierarchy by resource id and writes
 * them into a VideoPlayerActivity's fields, then nulls those fields in unbind. The player view is
 * required, so a layout without it throws. The play, pause, caption and subtitle views are
 * optional and stay null when absent.
 */
package com.fenrotor.store.android.screens.video;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotor.store.android.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  private VideoPlayerActivity target;

  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    // The one-argument form searches the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
    this.target = target;

    target.simpleExoPlayerView = Utils.findRequiredViewAsType(source, R.id.exo_player, "field 'simpleExoPlayerView'", PlayerView.class);
    target.playButton = Utils.findOptionalViewAsType(source, R.id.exo_play, "field 'playButton'", AppCompatImageButton.class);
    target.pauseButton = Utils.findOptionalViewAsType(source, R.id.exo_pause, "field 'pauseButton'", AppCompatImageButton.class);
    target.ccButton = Utils.findOptionalViewAsType(source, R.id.player_cc_button, "field 'ccButton'", AppCompatImageButton.class);
    target.subtitleView = Utils.findOptionalViewAsType(source, R.id.exo_subtitles, "field 'subtitleView'", SubtitleView.class);
  }

  @Override
  public void unbind() {
    VideoPlayerActivity target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleExoPlayerView = null;
    target.playButton = null;
    target.pauseButton = null;
    target.ccButton = null;
    target.subtitleView = null;
  }
}
