package com.fenrotor.store.shared.download;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExoPlayerModule_ProvidesDefaultBandwidthMeterFactory
    implements Factory<DefaultBandwidthMeter> {
  private final ExoPlayerModule module;

  public ExoPlayerModule_ProvidesDefaultBandwidthMeterFactory(ExoPlayerModule module) {
    this.module = module;
  }

  @Override
  public DefaultBandwidthMeter get() {
    return providesDefaultBandwidthMeter(module);
  }

  public static ExoPlayerModule_ProvidesDefaultBandwidthMeterFactory create(
      ExoPlayerModule module) {
    return new ExoPlayerModule_ProvidesDefaultBandwidthMeterFactory(module);
  }

  public static DefaultBandwidthMeter providesDefaultBandwidthMeter(ExoPlayerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesDefaultBandwidthMeter());
  }
}
