/*
 * Fills the injectable fields of a VideoPlayerActivity from fifteen Providers that the constructor
 * stores, either directly or through the identical static factory create. When injectMembers runs,
 * it calls get() once on each Provider and assigns the result straight away. The first four values
 * go through ToolbarActivity_MembersInjector's static helpers, and the other eleven go through
 * this class's own static setters, which write directly into the activity's fields. Nothing is
 * cached between calls, so injecting two activities asks every Provider twice.
 */
package com.fenrotor.store.android.screens.video;

import android.content.SharedPreferences;

import androidx.core.view.GestureDetectorCompat;

import com.fenrotor.digital.foundation.analytics.AdobeAnalytics;
import com.fenrotor.digital.foundation.models.domain.account.user.UserProvider;
import com.fenrotor.digital.foundation.models.domain.device.DeviceInfo;
import com.fenrotor.digital.foundation.util.DialogHelper;
import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.store.android.main.ToolbarActivity_MembersInjector;
import com.fenrotor.store.shared.download.DownloadController;
import com.fenrotor.store.shared.download.LicenseDownloader;
import com.fenrotor.store.shared.models.domain.movie.MovieProvider;
import com.fenrotor.store.shared.screens.video.CastContextProvider;
import com.fenrotor.store.shared.screens.video.VideoAnalyticsListener;
import com.fenrotor.store.shared.screens.video.VideoPlayerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoPlayerActivity_MembersInjector
    implements MembersInjector<VideoPlayerActivity> {
  /**
   * Only Providers are kept here, not the objects they yield; a value is obtained only when
   * injectMembers calls get().
   */
  private final Provider<AdobeAnalytics> adobeAnalyticsProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Despite its name, this field is the Provider for a UserProvider, and the UserProvider it
   * yields is what gets injected.
   */
  private final Provider<UserProvider> userProvider;

  /**
   * Like userProvider, this is a Provider whose get() yields the MovieProvider that goes into the
   * activity.
   */
  private final Provider<MovieProvider> movieProvider;

  private final Provider<VideoPlayerPresenter> presenterProvider;

  private final Provider<DownloadController> downloadControllerProvider;

  private final Provider<LicenseDownloader> licenseDownloaderProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<ErrorLogger> errorLoggerProvider;

  private final Provider<PlayerListener> playerListenerProvider;

  private final Provider<GestureDetectorCompat> gestureDetectorProvider;

  private final Provider<DoubleTapGestureListener> doubleTapListenerProvider;

  private final Provider<VideoAnalyticsListener> analyticsListenerProvider;

  /**
   * A Provider of CastContextProvider; injectCastContextProvider receives the value from get(),
   * not this Provider.
   */
  private final Provider<CastContextProvider> castContextProvider;

  /**
   * Stores each argument as given, without null checks; a null Provider fails with a
   * NullPointerException only when injectMembers calls get() on it.
   */
  public VideoPlayerActivity_MembersInjector(
      Provider<AdobeAnalytics> adobeAnalyticsProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserProvider> userProvider,
      Provider<MovieProvider> movieProvider,
      Provider<VideoPlayerPresenter> presenterProvider,
      Provider<DownloadController> downloadControllerProvider,
      Provider<LicenseDownloader> licenseDownloaderProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<ErrorLogger> errorLoggerProvider,
      Provider<PlayerListener> playerListenerProvider,
      Provider<GestureDetectorCompat> gestureDetectorProvider,
      Provider<DoubleTapGestureListener> doubleTapListenerProvider,
      Provider<VideoAnalyticsListener> analyticsListenerProvider,
      Provider<CastContextProvider> castContextProvider) {
    this.adobeAnalyticsProvider = adobeAnalyticsProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userProvider = userProvider;
    this.movieProvider = movieProvider;
    this.presenterProvider = presenterProvider;
    this.downloadControllerProvider = downloadControllerProvider;
    this.licenseDownloaderProvider = licenseDownloaderProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.errorLoggerProvider = errorLoggerProvider;
    this.playerListenerProvider = playerListenerProvider;
    this.gestureDetectorProvider = gestureDetectorProvider;
    this.doubleTapListenerProvider = doubleTapListenerProvider;
    this.analyticsListenerProvider = analyticsListenerProvider;
    this.castContextProvider = castContextProvider;
  }

  /**
   * Static factory that passes its fifteen Providers, in the same order, to the constructor and
   * adds no checks or caching.
   */
  public static MembersInjector<VideoPlayerActivity> create(
      Provider<AdobeAnalytics> adobeAnalyticsProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserProvider> userProvider,
      Provider<MovieProvider> movieProvider,
      Provider<VideoPlayerPresenter> presenterProvider,
      Provider<DownloadController> downloadControllerProvider,
      Provider<LicenseDownloader> licenseDownloaderProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<ErrorLogger> errorLoggerProvider,
      Provider<PlayerListener> playerListenerProvider,
      Provider<GestureDetectorCompat> gestureDetectorProvider,
      Provider<DoubleTapGestureListener> doubleTapListenerProvider,
      Provider<VideoAnalyticsListener> analyticsListenerProvider,
      Provider<CastContextProvider> castContextProvider) {
    return new VideoPlayerActivity_MembersInjector(adobeAnalyticsProvider, deviceInfoProvider, sharedPreferencesProvider, userProvider, movieProvider, presenterProvider, downloadControllerProvider, licenseDownloaderProvider, dialogHelperProvider, errorLoggerProvider, playerListenerProvider, gestureDetectorProvider, doubleTapListenerProvider, analyticsListenerProvider, castContextProvider);
  }

  /**
   * Fields are set one at a time, in this order, as each get() returns. If a Provider throws, the
   * fields already assigned stay set and the later ones keep their previous values.
   */
  @Override
  public void injectMembers(VideoPlayerActivity instance) {
    // These four fields are assigned by ToolbarActivity_MembersInjector's helpers rather than by
    // setters in this class.
    ToolbarActivity_MembersInjector.injectAdobeAnalytics(instance, adobeAnalyticsProvider.get());
    ToolbarActivity_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
    ToolbarActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    ToolbarActivity_MembersInjector.injectUserProvider(instance, userProvider.get());
    // From here on, each field is set through a static setter declared below in this class.
    injectMovieProvider(instance, movieProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectDownloadController(instance, downloadControllerProvider.get());
    injectLicenseDownloader(instance, licenseDownloaderProvider.get());
    injectDialogHelper(instance, dialogHelperProvider.get());
    injectErrorLogger(instance, errorLoggerProvider.get());
    injectPlayerListener(instance, playerListenerProvider.get());
    injectGestureDetector(instance, gestureDetectorProvider.get());
    injectDoubleTapListener(instance, doubleTapListenerProvider.get());
    injectAnalyticsListener(instance, analyticsListenerProvider.get());
    injectCastContextProvider(instance, castContextProvider.get());
  }

  /**
   * Each setter assigns the field directly, so these fields on VideoPlayerActivity must be
   * reachable from this package. Because the setters are static, a caller can set a single field
   * without going through a Provider.
   */
  public static void injectMovieProvider(VideoPlayerActivity instance,
      MovieProvider movieProvider) {
    instance.movieProvider = movieProvider;
  }

  public static void injectPresenter(VideoPlayerActivity instance,
      VideoPlayerPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDownloadController(VideoPlayerActivity instance,
      DownloadController downloadController) {
    instance.downloadController = downloadController;
  }

  public static void injectLicenseDownloader(VideoPlayerActivity instance,
      LicenseDownloader licenseDownloader) {
    instance.licenseDownloader = licenseDownloader;
  }

  public static void injectDialogHelper(VideoPlayerActivity instance,
      DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  public static void injectErrorLogger(VideoPlayerActivity instance, ErrorLogger errorLogger) {
    instance.errorLogger = errorLogger;
  }

  public static void injectPlayerListener(VideoPlayerActivity instance,
      PlayerListener playerListener) {
    instance.playerListener = playerListener;
  }

  public static void injectGestureDetector(VideoPlayerActivity instance,
      GestureDetectorCompat gestureDetector) {
    instance.gestureDetector = gestureDetector;
  }

  public static void injectDoubleTapListener(VideoPlayerActivity instance,
      DoubleTapGestureListener doubleTapListener) {
    instance.doubleTapListener = doubleTapListener;
  }

  public static void injectAnalyticsListener(VideoPlayerActivity instance,
      VideoAnalyticsListener analyticsListener) {
    instance.analyticsListener = analyticsListener;
  }

  public static void injectCastContextProvider(VideoPlayerActivity instance,
      CastContextProvider castContextProvider) {
    instance.castContextProvider = castContextProvider;
  }
}
