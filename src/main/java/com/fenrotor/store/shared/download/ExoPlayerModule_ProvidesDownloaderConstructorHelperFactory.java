package com.fenrotor.store.shared.download;

import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExoPlayerModule_ProvidesDownloaderConstructorHelperFactory
    implements Factory<CacheDataSource.Factory> {
  private final ExoPlayerModule module;

  private final Provider<HttpDataSource.Factory> dataSourceFactoryProvider;

  public ExoPlayerModule_ProvidesDownloaderConstructorHelperFactory(
      ExoPlayerModule module,
      Provider<HttpDataSource.Factory> dataSourceFactoryProvider) {
    this.module = module;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
  }

  @Override
  public CacheDataSource.Factory get() {
    return providesDownloaderConstructorHelper(module, dataSourceFactoryProvider.get());
  }

  public static ExoPlayerModule_ProvidesDownloaderConstructorHelperFactory create(
      ExoPlayerModule module,
      Provider<HttpDataSource.Factory> dataSourceFactoryProvider) {
    return new ExoPlayerModule_ProvidesDownloaderConstructorHelperFactory(
        module, dataSourceFactoryProvider);
  }

  public static CacheDataSource.Factory providesDownloaderConstructorHelper(
      ExoPlayerModule instance,
      HttpDataSource.Factory dataSourceFactory) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesDownloaderConstructorHelper(dataSourceFactory));
  }
}
