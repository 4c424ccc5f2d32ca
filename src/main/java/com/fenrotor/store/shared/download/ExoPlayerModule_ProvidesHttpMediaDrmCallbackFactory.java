package com.fenrotor.store.shared.download;

import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExoPlayerModule_ProvidesHttpMediaDrmCallbackFactory
    implements Factory<HttpMediaDrmCallback> {
  private final ExoPlayerModule module;

  private final Provider<HttpDataSource.Factory> defaultHttpDataSourceFactoryProvider;

  public ExoPlayerModule_ProvidesHttpMediaDrmCallbackFactory(
      ExoPlayerModule module,
      Provider<HttpDataSource.Factory> defaultHttpDataSourceFactoryProvider) {
    this.module = module;
    this.defaultHttpDataSourceFactoryProvider = defaultHttpDataSourceFactoryProvider;
  }

  @Override
  public HttpMediaDrmCallback get() {
    return providesHttpMediaDrmCallback(module, defaultHttpDataSourceFactoryProvider.get());
  }

  public static ExoPlayerModule_ProvidesHttpMediaDrmCallbackFactory create(
      ExoPlayerModule module,
      Provider<HttpDataSource.Factory> defaultHttpDataSourceFactoryProvider) {
    return new ExoPlayerModule_ProvidesHttpMediaDrmCallbackFactory(
        module, defaultHttpDataSourceFactoryProvider);
  }

  public static HttpMediaDrmCallback providesHttpMediaDrmCallback(
      ExoPlayerModule instance,
      HttpDataSource.Factory defaultHttpDataSourceFactory) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesHttpMediaDrmCallback(defaultHttpDataSourceFactory));
  }
}
