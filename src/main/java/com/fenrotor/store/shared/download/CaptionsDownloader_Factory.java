package com.fenrotor.store.shared.download;

import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.store.shared.api.StoreEndpoints;
import com.fenrotor.store.shared.models.domain.movie.MovieProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;

import javax.inject.Provider;

/**
 * Builds a CaptionsDownloader from five providers. Each get() resolves every dependency and
 * constructs a new instance through newInstance. create and newInstance expose the same two steps
 * statically.
 */
public final class CaptionsDownloader_Factory implements Factory<CaptionsDownloader> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<MovieProvider> movieProvider;

  private final Provider<StoreEndpoints> storeEndpointsProvider;

  private final Provider<ErrorLogger> errorLoggerProvider;

  /**
   * Must supply the folder bound under the name MovieInfo, which CaptionsDownloader requires.
   */
  private final Provider<File> movieFolderProvider;

  public CaptionsDownloader_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<MovieProvider> movieProvider, Provider<StoreEndpoints> storeEndpointsProvider,
      Provider<ErrorLogger> errorLoggerProvider, Provider<File> movieFolderProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.movieProvider = movieProvider;
    this.storeEndpointsProvider = storeEndpointsProvider;
    this.errorLoggerProvider = errorLoggerProvider;
    this.movieFolderProvider = movieFolderProvider;
  }

  @Override
  public CaptionsDownloader get() {
    // Dependencies are resolved in constructor order, and a fresh CaptionsDownloader is returned
    // on each call.
    return newInstance(
        compositeDisposableProvider.get(),
        movieProvider.get(),
        storeEndpointsProvider.get(),
        errorLoggerProvider.get(),
        movieFolderProvider.get());
  }

  public static CaptionsDownloader_Factory create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<MovieProvider> movieProvider, Provider<StoreEndpoints> storeEndpointsProvider,
      Provider<ErrorLogger> errorLoggerProvider, Provider<File> movieFolderProvider) {
    return new CaptionsDownloader_Factory(compositeDisposableProvider, movieProvider, storeEndpointsProvider, errorLoggerProvider, movieFolderProvider);
  }

  /**
   * Constructs the downloader directly from ready values, skipping the providers.
   */
  public static CaptionsDownloader newInstance(CompositeDisposable compositeDisposable,
      MovieProvider movieProvider, StoreEndpoints storeEndpoints, ErrorLogger errorLogger,
      File movieFolder) {
    return new CaptionsDownloader(compositeDisposable, movieProvider, storeEndpoints, errorLogger, movieFolder);
  }
}
