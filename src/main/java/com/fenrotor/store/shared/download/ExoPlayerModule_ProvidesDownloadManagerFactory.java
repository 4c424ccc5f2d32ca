package com.fenrotor.store.shared.download;

import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.WritableDownloadIndex;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExoPlayerModule_ProvidesDownloadManagerFactory
    implements Factory<DownloadManager> {
  private final ExoPlayerModule module;

  private final Provider<CacheDataSource.Factory> downloaderConstructorHelperProvider;

  private final Provider<WritableDownloadIndex> downloadActionFileProvider;

  private final Provider<DownloadTracker> downloadTrackerProvider;

  public ExoPlayerModule_ProvidesDownloadManagerFactory(
      ExoPlayerModule module,
      Provider<CacheDataSource.Factory> downloaderConstructorHelperProvider,
      Provider<WritableDownloadIndex> downloadActionFileProvider,
      Provider<DownloadTracker> downloadTrackerProvider) {
    this.module = module;
    this.downloaderConstructorHelperProvider = downloaderConstructorHelperProvider;
    this.downloadActionFileProvider = downloadActionFileProvider;
    this.downloadTrackerProvider = downloadTrackerProvider;
  }

  @Override
  public DownloadManager get() {
    return providesDownloadManager(module, downloaderConstructorHelperProvider.get(), downloadActionFileProvider.get(), downloadTrackerProvider.get());
  }

  public static ExoPlayerModule_ProvidesDownloadManagerFactory create(
      ExoPlayerModule module,
      Provider<CacheDataSource.Factory> downloaderConstructorHelperProvider,
      Provider<WritableDownloadIndex> downloadActionFileProvider,
      Provider<DownloadTracker> downloadTrackerProvider) {
    return new ExoPlayerModule_ProvidesDownloadManagerFactory(
        module, downloaderConstructorHelperProvider, downloadActionFileProvider, downloadTrackerProvider);
  }

  public static DownloadManager providesDownloadManager(
      ExoPlayerModule instance,
      CacheDataSource.Factory downloaderConstructorHelper,
      WritableDownloadIndex downloadActionFile,
      DownloadTracker downloadTracker) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesDownloadManager(downloaderConstructorHelper, downloadActionFile, downloadTracker));
  }
}
