/*
 * Supplies VideoPlayerView instances to the Dagger graph by calling
 * MobileActivityModule.videoPlayerView and rejecting a null result.
 */
package com.fenrotor.store.android.application;

import com.fenrotor.store.shared.screens.video.VideoPlayerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobileActivityModule_VideoPlayerViewFactory implements Factory<VideoPlayerView> {
  private final MobileActivityModule module;

  public MobileActivityModule_VideoPlayerViewFactory(MobileActivityModule module) {
    this.module = module;
  }

  @Override
  public VideoPlayerView get() {
    // Each request reaches the module's method; reuse of views is governed there, not in this
    // factory.
    return videoPlayerView(module);
  }

  public static MobileActivityModule_VideoPlayerViewFactory create(MobileActivityModule module) {
    return new MobileActivityModule_VideoPlayerViewFactory(module);
  }

  public static VideoPlayerView videoPlayerView(MobileActivityModule instance) {
    // Throws if the module returns null, so injection sites always receive a player view.
    return Preconditions.checkNotNullFromProvides(instance.videoPlayerView());
  }
}
