package com.fenrotor.store.shared.download;

import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExoPlayerModule_ProvidesSimpleExoPlayerFactory
    implements Factory<SimpleExoPlayer> {
  private final ExoPlayerModule module;

  private final Provider<RenderersFactory> renderersFactoryProvider;

  private final Provider<DefaultTrackSelector> defaultTrackSelectorProvider;

  public ExoPlayerModule_ProvidesSimpleExoPlayerFactory(
      ExoPlayerModule module,
      Provider<RenderersFactory> renderersFactoryProvider,
      Provider<DefaultTrackSelector> defaultTrackSelectorProvider) {
    this.module = module;
    this.renderersFactoryProvider = renderersFactoryProvider;
    this.defaultTrackSelectorProvider = defaultTrackSelectorProvider;
  }

  @Override
  public SimpleExoPlayer get() {
    return providesSimpleExoPlayer(module, renderersFactoryProvider.get(), defaultTrackSelectorProvider.get());
  }

  public static ExoPlayerModule_ProvidesSimpleExoPlayerFactory create(
      ExoPlayerModule module,
      Provider<RenderersFactory> renderersFactoryProvider,
      Provider<DefaultTrackSelector> defaultTrackSelectorProvider) {
    return new ExoPlayerModule_ProvidesSimpleExoPlayerFactory(
        module, renderersFactoryProvider, defaultTrackSelectorProvider);
  }

  public static SimpleExoPlayer providesSimpleExoPlayer(
      ExoPlayerModule instance,
      RenderersFactory renderersFactory,
      DefaultTrackSelector defaultTrackSelector) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesSimpleExoPlayer(renderersFactory, defaultTrackSelector));
  }
}
