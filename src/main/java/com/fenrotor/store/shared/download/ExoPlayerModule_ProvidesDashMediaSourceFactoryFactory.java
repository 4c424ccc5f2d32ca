package com.fenrotor.store.shared.download;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.source.dash.DashChunkSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExoPlayerModule_ProvidesDashMediaSourceFactoryFactory
    implements Factory<DashMediaSource.Factory> {
  private final ExoPlayerModule module;

  private final Provider<DashChunkSource.Factory> dashChunkSourceFactoryProvider;

  private final Provider<DataSource.Factory> dataSourceFactoryProvider;

  private final Provider<DrmSessionManager> drmSessionManagerProvider;

  public ExoPlayerModule_ProvidesDashMediaSourceFactoryFactory(
      ExoPlayerModule module,
      Provider<DashChunkSource.Factory> dashChunkSourceFactoryProvider,
      Provider<DataSource.Factory> dataSourceFactoryProvider,
      Provider<DrmSessionManager> drmSessionManagerProvider) {
    this.module = module;
    this.dashChunkSourceFactoryProvider = dashChunkSourceFactoryProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.drmSessionManagerProvider = drmSessionManagerProvider;
  }

  @Override
  public DashMediaSource.Factory get() {
    return providesDashMediaSourceFactory(module, dashChunkSourceFactoryProvider.get(), dataSourceFactoryProvider.get(), drmSessionManagerProvider.get());
  }

  public static ExoPlayerModule_ProvidesDashMediaSourceFactoryFactory create(
      ExoPlayerModule module,
      Provider<DashChunkSource.Factory> dashChunkSourceFactoryProvider,
      Provider<DataSource.Factory> dataSourceFactoryProvider,
      Provider<DrmSessionManager> drmSessionManagerProvider) {
    return new ExoPlayerModule_ProvidesDashMediaSourceFactoryFactory(
        module, dashChunkSourceFactoryProvider, dataSourceFactoryProvider, drmSessionManagerProvider);
  }

  public static DashMediaSource.Factory providesDashMediaSourceFactory(
      ExoPlayerModule instance,
      DashChunkSource.Factory dashChunkSourceFactory,
      DataSource.Factory dataSourceFactory,
      DrmSessionManager drmSessionManager) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesDashMediaSourceFactory(dashChunkSourceFactory, dataSourceFactory, drmSessionManager));
  }
}
