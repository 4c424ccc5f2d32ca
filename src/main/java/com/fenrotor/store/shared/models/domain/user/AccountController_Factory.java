/*
 * Dagger Factory for AccountController. It holds one Provider per constructor dependency and
 * resolves all five on each get call to build a fresh controller. The create method wraps the
 * providers, and newInstance takes instances that are already built. Being in the same package
 * gives it access to the package-private constructor.
 */
package com.fenrotor.store.shared.models.domain.user;

import com.fenrotor.digital.foundation.models.api.connect.ConnectSessionInfoProvider;
import com.fenrotor.store.shared.download.DownloadController;
import com.fenrotor.store.shared.models.domain.library.LibraryContentsProvider;
import com.fenrotor.store.shared.models.domain.movie.MovieProvider;
import com.fenrotor.store.shared.util.StoreFileController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountController_Factory implements Factory<AccountController> {
  /**
   * Providers are only stored here; they are resolved inside get and never in the constructor.
   */
  private final Provider<LibraryContentsProvider> libraryProvider;

  private final Provider<MovieProvider> movieProvider;

  private final Provider<StoreFileController> fileControllerProvider;

  private final Provider<ConnectSessionInfoProvider> sessionInfoProvider;

  private final Provider<DownloadController> downloadControllerProvider;

  public AccountController_Factory(
      Provider<LibraryContentsProvider> libraryProvider,
      Provider<MovieProvider> movieProvider,
      Provider<StoreFileController> fileControllerProvider,
      Provider<ConnectSessionInfoProvider> sessionInfoProvider,
      Provider<DownloadController> downloadControllerProvider) {
    this.libraryProvider = libraryProvider;
    this.movieProvider = movieProvider;
    this.fileControllerProvider = fileControllerProvider;
    this.sessionInfoProvider = sessionInfoProvider;
    this.downloadControllerProvider = downloadControllerProvider;
  }

  @Override
  public AccountController get() {
    // Each call resolves every Provider again and returns a new AccountController, so nothing is
    // shared between calls unless a Provider itself returns the same object.
    return newInstance(
        libraryProvider.get(),
        movieProvider.get(),
        fileControllerProvider.get(),
        sessionInfoProvider.get(),
        downloadControllerProvider.get());
  }

  /**
   * Static entry point that builds the factory from providers and only stores them.
   */
  public static AccountController_Factory create(
      Provider<LibraryContentsProvider> libraryProvider,
      Provider<MovieProvider> movieProvider,
      Provider<StoreFileController> fileControllerProvider,
      Provider<ConnectSessionInfoProvider> sessionInfoProvider,
      Provider<DownloadController> downloadControllerProvider) {
    return new AccountController_Factory(
        libraryProvider,
        movieProvider,
        fileControllerProvider,
        sessionInfoProvider,
        downloadControllerProvider);
  }

  /**
   * Bypasses the providers and calls the constructor directly with ready instances, in the same
   * parameter order.
   */
  public static AccountController newInstance(
      LibraryContentsProvider libraryProvider,
      MovieProvider movieProvider,
      StoreFileController fileController,
      ConnectSessionInfoProvider sessionInfoProvider,
      DownloadController downloadController) {
    return new AccountController(
        libraryProvider, movieProvider, fileController, sessionInfoProvider, downloadController);
  }
}
