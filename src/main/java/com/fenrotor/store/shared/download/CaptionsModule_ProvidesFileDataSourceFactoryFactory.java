package com.fenrotor.store.shared.download;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CaptionsModule_ProvidesFileDataSourceFactoryFactory
    implements Factory<DataSource.Factory> {
  private final CaptionsModule module;

  private final Provider<FileDataSource> fileDataSourceProvider;

  public CaptionsModule_ProvidesFileDataSourceFactoryFactory(
      CaptionsModule module,
      Provider<FileDataSource> fileDataSourceProvider) {
    this.module = module;
    this.fileDataSourceProvider = fileDataSourceProvider;
  }

  @Override
  public DataSource.Factory get() {
    return providesFileDataSourceFactory(module, fileDataSourceProvider.get());
  }

  public static CaptionsModule_ProvidesFileDataSourceFactoryFactory create(
      CaptionsModule module,
      Provider<FileDataSource> fileDataSourceProvider) {
    return new CaptionsModule_ProvidesFileDataSourceFactoryFactory(module, fileDataSourceProvider);
  }

  public static DataSource.Factory providesFileDataSourceFactory(
      CaptionsModule instance,
      FileDataSource fileDataSource) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesFileDataSourceFactory(fileDataSource));
  }
}
