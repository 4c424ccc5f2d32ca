package com.fenrotor.store.shared.download;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExoPlayerModule_ProvidesDataSourceFactoryFactory
    implements Factory<DataSource.Factory> {
  private final ExoPlayerModule module;

  private final Provider<DefaultBandwidthMeter> defaultBandwidthMeterProvider;

  private final Provider<HttpDataSource.Factory> httpDataSourceFactoryProvider;

  public ExoPlayerModule_ProvidesDataSourceFactoryFactory(
      ExoPlayerModule module,
      Provider<DefaultBandwidthMeter> defaultBandwidthMeterProvider,
      Provider<HttpDataSource.Factory> httpDataSourceFactoryProvider) {
    this.module = module;
    this.defaultBandwidthMeterProvider = defaultBandwidthMeterProvider;
    this.httpDataSourceFactoryProvider = httpDataSourceFactoryProvider;
  }

  @Override
  public DataSource.Factory get() {
    return providesDataSourceFactory(module, defaultBandwidthMeterProvider.get(), httpDataSourceFactoryProvider.get());
  }

  public static ExoPlayerModule_ProvidesDataSourceFactoryFactory create(
      ExoPlayerModule module,
      Provider<DefaultBandwidthMeter> defaultBandwidthMeterProvider,
      Provider<HttpDataSource.Factory> httpDataSourceFactoryProvider) {
    return new ExoPlayerModule_ProvidesDataSourceFactoryFactory(
        module, defaultBandwidthMeterProvider, httpDataSourceFactoryProvider);
  }

  public static DataSource.Factory providesDataSourceFactory(
      ExoPlayerModule instance,
      DefaultBandwidthMeter defaultBandwidthMeter,
      HttpDataSource.Factory httpDataSourceFactory) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesDataSourceFactory(defaultBandwidthMeter, httpDataSourceFactory));
  }
}
