package com.fenrotor.store.shared.download;

import com.google.android.exoplayer2.RenderersFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExoPlayerModule_ProvidesDefaultRenderersFactoryFactory
    implements Factory<RenderersFactory> {
  private final ExoPlayerModule module;

  public ExoPlayerModule_ProvidesDefaultRenderersFactoryFactory(ExoPlayerModule module) {
    this.module = module;
  }

  @Override
  public RenderersFactory get() {
    return providesDefaultRenderersFactory(module);
  }

  public static ExoPlayerModule_ProvidesDefaultRenderersFactoryFactory create(
      ExoPlayerModule module) {
    return new ExoPlayerModule_ProvidesDefaultRenderersFactoryFactory(module);
  }

  public static RenderersFactory providesDefaultRenderersFactory(ExoPlayerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesDefaultRenderersFactory());
  }
}
