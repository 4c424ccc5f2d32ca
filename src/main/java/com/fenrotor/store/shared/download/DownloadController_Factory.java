/*
 * Supplies DownloadController instances for Dagger from seven providers, one per constructor
 * dependency. create() only stores the providers. get() resolves every provider on each call and
 * passes the results to newInstance(), which always constructs a new controller. Whether a single
 * controller is shared is therefore up to the component that uses this factory.
 */
package com.fenrotor.store.shared.download;

import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.store.shared.application.ComponentProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadController_Factory implements Factory<DownloadController> {
  private final Provider<LicenseDownloader> licenseDownloaderProvider;

  private final Provider<ComponentProvider> componentProvider;

  private final Provider<DownloadHelperCallback> downloadHelperCallbackProvider;

  private final Provider<DownloadTracker> downloadTrackerProvider;

  private final Provider<CaptionsDownloader> captionsDownloaderProvider;

  private final Provider<ErrorLogger> errorLoggerProvider;

  private final Provider<DownloadServiceStarter> serviceStarterProvider;

  /**
   * create() and get() must follow this argument order; the tracker comes before the captions
   * downloader, as in the controller's constructor.
   */
  public DownloadController_Factory(Provider<LicenseDownloader> licenseDownloaderProvider,
      Provider<ComponentProvider> componentProvider,
      Provider<DownloadHelperCallback> downloadHelperCallbackProvider,
      Provider<DownloadTracker> downloadTrackerProvider,
      Provider<CaptionsDownloader> captionsDownloaderProvider,
      Provider<ErrorLogger> errorLoggerProvider,
      Provider<DownloadServiceStarter> serviceStarterProvider) {
    this.licenseDownloaderProvider = licenseDownloaderProvider;
    this.componentProvider = componentProvider;
    this.downloadHelperCallbackProvider = downloadHelperCallbackProvider;
    this.downloadTrackerProvider = downloadTrackerProvider;
    this.captionsDownloaderProvider = captionsDownloaderProvider;
    this.errorLoggerProvider = errorLoggerProvider;
    this.serviceStarterProvider = serviceStarterProvider;
  }

  @Override
  public DownloadController get() {
    // Each call asks every provider again, so the providers' own scoping decides whether
    // dependencies are shared between controllers.
    return newInstance(licenseDownloaderProvider.get(), componentProvider.get(), downloadHelperCallbackProvider.get(), downloadTrackerProvider.get(), captionsDownloaderProvider.get(), errorLoggerProvider.get(), serviceStarterProvider.get());
  }

  public static DownloadController_Factory create(
      Provider<LicenseDownloader> licenseDownloaderProvider,
      Provider<ComponentProvider> componentProvider,
      Provider<DownloadHelperCallback> downloadHelperCallbackProvider,
      Provider<DownloadTracker> downloadTrackerProvider,
      Provider<CaptionsDownloader> captionsDownloaderProvider,
      Provider<ErrorLogger> errorLoggerProvider,
      Provider<DownloadServiceStarter> serviceStarterProvider) {
    return new DownloadController_Factory(licenseDownloaderProvider, componentProvider, downloadHelperCallbackProvider, downloadTrackerProvider, captionsDownloaderProvider, errorLoggerProvider, serviceStarterProvider);
  }

  /**
   * Static path used by get() that also works without providers; arguments follow the controller
   * constructor's order.
   */
  public static DownloadController newInstance(LicenseDownloader licenseDownloader,
      ComponentProvider componentProvider, DownloadHelperCallback downloadHelperCallback,
      DownloadTracker downloadTracker, Object captionsDownloader,
      ErrorLogger errorLogger, DownloadServiceStarter serviceStarter) {
    return new DownloadController(licenseDownloader, componentProvider, downloadHelperCallback, downloadTracker, (CaptionsDownloader) captionsDownloader, errorLogger, serviceStarter);
  }
}
