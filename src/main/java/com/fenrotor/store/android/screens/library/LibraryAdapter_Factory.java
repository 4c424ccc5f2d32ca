/*
 * Builds LibraryAdapter instances for Dagger from three providers. get() pulls a value from each
 * provider on every call and passes them, in constructor order, to newInstance. create() wraps a
 * given set of providers in a new factory, and newInstance builds an adapter from dependencies
 * that are already resolved.
 */
package com.fenrotor.store.android.screens.library;

import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.store.shared.download.DownloadPoller;
import com.fenrotor.store.shared.screens.library.LibraryView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LibraryAdapter_Factory implements Factory<LibraryAdapter> {
  private final Provider<LibraryView> libraryViewProvider;

  private final Provider<DownloadPoller> downloadPollerProvider;

  private final Provider<ErrorLogger> errorLoggerProvider;

  public LibraryAdapter_Factory(Provider<LibraryView> libraryViewProvider,
      Provider<DownloadPoller> downloadPollerProvider, Provider<ErrorLogger> errorLoggerProvider) {
    this.libraryViewProvider = libraryViewProvider;
    this.downloadPollerProvider = downloadPollerProvider;
    this.errorLoggerProvider = errorLoggerProvider;
  }

  @Override
  public LibraryAdapter get() {
    // Each get() calls all three providers again, so whether adapters share dependencies depends
    // on how those providers are bound.
    return newInstance(libraryViewProvider.get(), downloadPollerProvider.get(), errorLoggerProvider.get());
  }

  public static LibraryAdapter_Factory create(Provider<LibraryView> libraryViewProvider,
      Provider<DownloadPoller> downloadPollerProvider, Provider<ErrorLogger> errorLoggerProvider) {
    return new LibraryAdapter_Factory(libraryViewProvider, downloadPollerProvider, errorLoggerProvider);
  }

  public static LibraryAdapter newInstance(LibraryView libraryView, DownloadPoller downloadPoller,
      ErrorLogger errorLogger) {
    return new LibraryAdapter(libraryView, downloadPoller, errorLogger);
  }
}
