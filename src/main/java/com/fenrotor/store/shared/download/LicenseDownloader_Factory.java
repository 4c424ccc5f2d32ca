/*
 * Creates LicenseDownloader instances for injection from providers of ComponentProvider,
 * MovieProvider and ErrorLogger. get() resolves all three on every call and passes them to
 * newInstance, which calls the package-private constructor. Each get() therefore yields a new
 * LicenseDownloader, and no two instances share disposable state.
 */
package com.fenrotor.store.shared.download;

import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.store.shared.application.ComponentProvider;
import com.fenrotor.store.shared.models.domain.movie.MovieProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LicenseDownloader_Factory implements Factory<LicenseDownloader> {
  /**
   * Holds a Provider<ComponentProvider> even though, unlike the other two fields, its name lacks
   * the Provider suffix.
   */
  private final Provider<ComponentProvider> componentProvider;

  private final Provider<MovieProvider> movieProvider;

  private final Provider<ErrorLogger> errorLoggerProvider;

  public LicenseDownloader_Factory(
      Provider<ComponentProvider> componentProvider, Provider<MovieProvider> movieProvider,
      Provider<ErrorLogger> errorLoggerProvider) {
    this.componentProvider = componentProvider;
    this.movieProvider = movieProvider;
    this.errorLoggerProvider = errorLoggerProvider;
  }

  @Override
  public LicenseDownloader get() {
    return newInstance(componentProvider.get(), movieProvider.get(), errorLoggerProvider.get());
  }

  public static LicenseDownloader_Factory create(
      Provider<ComponentProvider> componentProvider, Provider<MovieProvider> movieProvider,
      Provider<ErrorLogger> errorLoggerProvider) {
    return new LicenseDownloader_Factory(componentProvider, movieProvider, errorLoggerProvider);
  }

  public static LicenseDownloader newInstance(ComponentProvider componentProvider,
      MovieProvider movieProvider, ErrorLogger errorLogger) {
    return new LicenseDownloader(componentProvider, movieProvider, errorLogger);
  }
}
