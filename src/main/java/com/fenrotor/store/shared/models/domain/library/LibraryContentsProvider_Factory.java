/*
 * Builds LibraryContentsProvider for Dagger from six Providers, one per constructor argument. Each
 * get call pulls a value from every provider and passes them, in constructor order, to
 * newInstance. create wraps a set of providers in a new factory, while newInstance takes already
 * resolved values and calls the constructor directly. The factory sits in the same package as
 * LibraryContentsProvider, which lets it call that class's package-private constructor. It keeps
 * no instance, so each get call builds a new one.
 */
package com.fenrotor.store.shared.models.domain.library;

import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.digital.foundation.util.FileController;
import com.fenrotor.store.shared.api.StoreApiCaller;
import com.fenrotor.store.shared.download.DownloadController;
import com.fenrotor.store.shared.models.domain.movie.MovieProvider;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

public final class LibraryContentsProvider_Factory implements Factory<LibraryContentsProvider> {
  private final Provider<StoreApiCaller> apiCallerProvider;

  private final Provider<ErrorLogger> errorLoggerProvider;

  private final Provider<File> libraryFileProvider;

  private final Provider<FileController> fileControllerProvider;

  /**
   * Unlike the other fields, this name has no Provider suffix, yet it too is a Provider, wrapping
   * MovieProvider.
   */
  private final Provider<MovieProvider> movieProvider;

  private final Provider<DownloadController> downloadControllerProvider;

  public LibraryContentsProvider_Factory(
      Provider<StoreApiCaller> apiCallerProvider,
      Provider<ErrorLogger> errorLoggerProvider,
      Provider<File> libraryFileProvider,
      Provider<FileController> fileControllerProvider,
      Provider<MovieProvider> movieProvider,
      Provider<DownloadController> downloadControllerProvider) {
    this.apiCallerProvider = apiCallerProvider;
    this.errorLoggerProvider = errorLoggerProvider;
    this.libraryFileProvider = libraryFileProvider;
    this.fileControllerProvider = fileControllerProvider;
    this.movieProvider = movieProvider;
    this.downloadControllerProvider = downloadControllerProvider;
  }

  @Override
  public LibraryContentsProvider get() {
    // The argument order must match the constructor: api caller, logger, file, file controller,
    // movie provider, download controller.
    return newInstance(
        apiCallerProvider.get(),
        errorLoggerProvider.get(),
        libraryFileProvider.get(),
        fileControllerProvider.get(),
        movieProvider.get(),
        downloadControllerProvider.get());
  }

  public static LibraryContentsProvider_Factory create(
      Provider<StoreApiCaller> apiCallerProvider,
      Provider<ErrorLogger> errorLoggerProvider,
      Provider<File> libraryFileProvider,
      Provider<FileController> fileControllerProvider,
      Provider<MovieProvider> movieProvider,
      Provider<DownloadController> downloadControllerProvider) {
    return new LibraryContentsProvider_Factory(
        apiCallerProvider,
        errorLoggerProvider,
        libraryFileProvider,
        fileControllerProvider,
        movieProvider,
        downloadControllerProvider);
  }

  /**
   * Lets callers build the provider from plain values without wrapping them in Provider objects.
   */
  public static LibraryContentsProvider newInstance(
      StoreApiCaller apiCaller,
      ErrorLogger errorLogger,
      File libraryFile,
      FileController fileController,
      MovieProvider movieProvider,
      DownloadController downloadController) {
    return new LibraryContentsProvider(
        apiCaller,
        errorLogger,
        libraryFile,
        fileController,
        movieProvider,
        downloadController);
  }
}
