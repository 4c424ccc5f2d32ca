package com.fenrotor.store.shared.download;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExoPlayerModule_ProvidesHttpDataSourceFactoryFactory
    implements Factory<HttpDataSource.Factory> {
  private final ExoPlayerModule module;

  private final Provider<DefaultBandwidthMeter> defaultBandwidthMeterProvider;

  public ExoPlayerModule_ProvidesHttpDataSourceFactoryFactory(
      ExoPlayerModule module,
      Provider<DefaultBandwidthMeter> defaultBandwidthMeterProvider) {
    this.module = module;
    this.defaultBandwidthMeterProvider = defaultBandwidthMeterProvider;
  }

  @Override
  public HttpDataSource.Factory get() {
    return providesHttpDataSourceFactory(module, defaultBandwidthMeterProvider.get());
  }

  public static ExoPlayerModule_ProvidesHttpDataSourceFactoryFactory create(
      ExoPlayerModule module,
      Provider<DefaultBandwidthMeter> defaultBandwidthMeterProvider) {
    return new ExoPlayerModule_ProvidesHttpDataSourceFactoryFactory(
        module, defaultBandwidthMeterProvider);
  }

  public static HttpDataSource.Factory providesHttpDataSourceFactory(
      ExoPlayerModule instance,
      DefaultBandwidthMeter defaultBandwidthMeter) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesHttpDataSourceFactory(defaultBandwidthMeter));
  }
}
