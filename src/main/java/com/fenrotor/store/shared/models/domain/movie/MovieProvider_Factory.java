/*
 * Dagger factory that builds MovieProvider from five injected providers. get() pulls a fresh value
 * from each provider and passes them to the constructor in its parameter order: file controller,
 * error logger, API caller, download checker, movie folder. get() itself builds a new
 * MovieProvider each time it is called. create wraps a set of providers in a factory, and
 * newInstance builds directly from plain values.
 */
package com.fenrotor.store.shared.models.domain.movie;

import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.digital.foundation.util.FileController;
import com.fenrotor.store.shared.api.StoreApiCaller;
import com.fenrotor.store.shared.download.DownloadChecker;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

public final class MovieProvider_Factory implements Factory<MovieProvider> {
  private final Provider<FileController> fileControllerProvider;

  private final Provider<ErrorLogger> errorLoggerProvider;

  private final Provider<StoreApiCaller> apiCallerProvider;

  private final Provider<DownloadChecker> downloadCheckerProvider;

  private final Provider<File> movieFolderProvider;

  public MovieProvider_Factory(Provider<FileController> fileControllerProvider,
      Provider<ErrorLogger> errorLoggerProvider, Provider<StoreApiCaller> apiCallerProvider,
      Provider<DownloadChecker> downloadCheckerProvider, Provider<File> movieFolderProvider) {
    this.fileControllerProvider = fileControllerProvider;
    this.errorLoggerProvider = errorLoggerProvider;
    this.apiCallerProvider = apiCallerProvider;
    this.downloadCheckerProvider = downloadCheckerProvider;
    this.movieFolderProvider = movieFolderProvider;
  }

  @Override
  public MovieProvider get() {
    // Each provider is asked for its value at the moment get() runs, not when the factory is made.
    return newInstance(
        fileControllerProvider.get(),
        errorLoggerProvider.get(),
        apiCallerProvider.get(),
        downloadCheckerProvider.get(),
        movieFolderProvider.get());
  }

  /**
   * Only stores the providers; none of them is called until get().
   */
  public static MovieProvider_Factory create(Provider<FileController> fileControllerProvider,
      Provider<ErrorLogger> errorLoggerProvider, Provider<StoreApiCaller> apiCallerProvider,
      Provider<DownloadChecker> downloadCheckerProvider, Provider<File> movieFolderProvider) {
    return new MovieProvider_Factory(
        fileControllerProvider,
        errorLoggerProvider,
        apiCallerProvider,
        downloadCheckerProvider,
        movieFolderProvider);
  }

  /**
   * Calls the package-private constructor, so code outside this package can still build a
   * MovieProvider from ready-made values.
   */
  public static MovieProvider newInstance(FileController fileController,
      ErrorLogger errorLogger, StoreApiCaller apiCaller, DownloadChecker downloadChecker,
      File movieFolder) {
    return new MovieProvider(
        fileController, errorLogger, apiCaller, downloadChecker, movieFolder);
  }
}
