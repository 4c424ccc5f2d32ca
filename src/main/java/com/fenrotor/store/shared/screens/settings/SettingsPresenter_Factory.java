/*
 * Dagger factory that builds SettingsPresenter from seven Providers: create stores them, and get
 * pulls one value from each and hands them to newInstance, which calls the presenter's injected
 * constructor. The Provider fields keep the constructor's order, and both caches share the type
 * Cache, so only their position separates the internal cache from the external one.
 */
package com.fenrotor.store.shared.screens.settings;

import com.fenrotor.store.shared.download.DownloadController;
import com.fenrotor.store.shared.models.domain.library.LibraryContentsProvider;
import com.fenrotor.store.shared.models.domain.user_settings.UserSettingsProvider;
import com.fenrotor.store.shared.storage.DeviceStorage;
import com.google.android.exoplayer2.upstream.cache.Cache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final Provider<SettingsView> viewProvider;

  private final Provider<UserSettingsProvider> settingsProvider;

  private final Provider<DeviceStorage> storageProvider;

  private final Provider<DownloadController> downloadControllerProvider;

  private final Provider<Cache> internalCacheProvider;

  private final Provider<Cache> externalCacheProvider;

  private final Provider<LibraryContentsProvider> libraryContentsProvider;

  /**
   * Keeps the providers unresolved; nothing is fetched until get is called.
   */
  public SettingsPresenter_Factory(
      Provider<SettingsView> viewProvider,
      Provider<UserSettingsProvider> settingsProvider,
      Provider<DeviceStorage> storageProvider,
      Provider<DownloadController> downloadControllerProvider,
      Provider<Cache> internalCacheProvider,
      Provider<Cache> externalCacheProvider,
      Provider<LibraryContentsProvider> libraryContentsProvider) {
    this.viewProvider = viewProvider;
    this.settingsProvider = settingsProvider;
    this.storageProvider = storageProvider;
    this.downloadControllerProvider = downloadControllerProvider;
    this.internalCacheProvider = internalCacheProvider;
    this.externalCacheProvider = externalCacheProvider;
    this.libraryContentsProvider = libraryContentsProvider;
  }

  /**
   * Each call asks every provider again and builds a new presenter, so whether dependencies are
   * shared depends on what the providers return.
   */
  @Override
  public SettingsPresenter get() {
    return newInstance(
        viewProvider.get(),
        settingsProvider.get(),
        storageProvider.get(),
        downloadControllerProvider.get(),
        internalCacheProvider.get(),
        externalCacheProvider.get(),
        libraryContentsProvider.get());
  }

  /**
   * Static entry point that only forwards to the constructor. The argument order must match, since
   * swapping the two Cache providers would swap the internal and external caches without any type
   * error.
   */
  public static SettingsPresenter_Factory create(
      Provider<SettingsView> viewProvider,
      Provider<UserSettingsProvider> settingsProvider,
      Provider<DeviceStorage> storageProvider,
      Provider<DownloadController> downloadControllerProvider,
      Provider<Cache> internalCacheProvider,
      Provider<Cache> externalCacheProvider,
      Provider<LibraryContentsProvider> libraryContentsProvider) {
    return new SettingsPresenter_Factory(
        viewProvider,
        settingsProvider,
        storageProvider,
        downloadControllerProvider,
        internalCacheProvider,
        externalCacheProvider,
        libraryContentsProvider);
  }

  /**
   * Builds the presenter directly from resolved values, so callers that already hold them can skip
   * the Provider layer.
   */
  public static SettingsPresenter newInstance(
      SettingsView view,
      UserSettingsProvider userSettingsProvider,
      DeviceStorage deviceStorage,
      DownloadController downloadController,
      Cache internalCache,
      Cache externalCache,
      LibraryContentsProvider libraryContentsProvider) {
    return new SettingsPresenter(
        view,
        userSettingsProvider,
        deviceStorage,
        downloadController,
        internalCache,
        externalCache,
        libraryContentsProvider);
  }
}
