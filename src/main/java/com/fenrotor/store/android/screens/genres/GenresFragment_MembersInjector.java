/*
 * Fills a GenresFragment's injectable fields from nine providers. injectMembers sets the three
 * fields inherited from ContentFragment through that class's static injectors, then the six
 * fragment fields through this class's own static methods, calling get() on each provider once per
 * injection. The fragment requests injection in onAttach, so everything is set before onCreateView
 * runs.
 */
package com.fenrotor.store.android.screens.genres;

import android.content.SharedPreferences;

import com.fenrotor.digital.foundation.analytics.AdobeAnalytics;
import com.fenrotor.digital.foundation.models.domain.account.user.UserProvider;
import com.fenrotor.digital.foundation.models.domain.device.DeviceInfo;
import com.fenrotor.digital.foundation.screens.spinner.Spinner;
import com.fenrotor.digital.foundation.util.AnimationHelper;
import com.fenrotor.store.android.navigation.ContentFragment_MembersInjector;
import com.fenrotor.store.shared.glide.ImageLoader;
import com.fenrotor.store.shared.screens.genres.GenresPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenresFragment_MembersInjector implements MembersInjector<GenresFragment> {
  /**
   * Unlike FteActivity's injector, this one has no DeviceInfo provider for the superclass; the
   * only DeviceInfo is the fragment's own field, which is set last.
   */
  private final Provider<AdobeAnalytics> adobeAnalyticsProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<UserProvider> userProvider;

  private final Provider<GenresPresenter> presenterProvider;

  private final Provider<GenresListAdapter> genresListAdapterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AnimationHelper> animationHelperProvider;

  private final Provider<Spinner> spinnerProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public GenresFragment_MembersInjector(
      Provider<AdobeAnalytics> adobeAnalyticsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserProvider> userProvider,
      Provider<GenresPresenter> presenterProvider,
      Provider<GenresListAdapter> genresListAdapterProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AnimationHelper> animationHelperProvider,
      Provider<Spinner> spinnerProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.adobeAnalyticsProvider = adobeAnalyticsProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userProvider = userProvider;
    this.presenterProvider = presenterProvider;
    this.genresListAdapterProvider = genresListAdapterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.animationHelperProvider = animationHelperProvider;
    this.spinnerProvider = spinnerProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  /**
   * Static factory with the same nine providers in constructor order; it only forwards to the
   * constructor.
   */
  public static MembersInjector<GenresFragment> create(
      Provider<AdobeAnalytics> adobeAnalyticsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserProvider> userProvider,
      Provider<GenresPresenter> presenterProvider,
      Provider<GenresListAdapter> genresListAdapterProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AnimationHelper> animationHelperProvider,
      Provider<Spinner> spinnerProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new GenresFragment_MembersInjector(
        adobeAnalyticsProvider,
        sharedPreferencesProvider,
        userProvider,
        presenterProvider,
        genresListAdapterProvider,
        imageLoaderProvider,
        animationHelperProvider,
        spinnerProvider,
        deviceInfoProvider);
  }

  @Override
  public void injectMembers(GenresFragment instance) {
    // ContentFragment fields go first, including the adobeAnalytics field that displayGenre uses
    // for tracking.
    ContentFragment_MembersInjector.injectAdobeAnalytics(
        instance, adobeAnalyticsProvider.get());
    ContentFragment_MembersInjector.injectSharedPreferences(
        instance, sharedPreferencesProvider.get());
    ContentFragment_MembersInjector.injectUserProvider(
        instance, userProvider.get());
    // The presenter is fetched before the adapter; GenresFragment later passes this presenter to
    // both the adapter and the results container, so one presenter drives all of them.
    injectPresenter(instance, presenterProvider.get());
    injectGenresListAdapter(instance, genresListAdapterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAnimationHelper(instance, animationHelperProvider.get());
    // Spinner and DeviceInfo come last; onCreateView shows the spinner and displayGenre reads the
    // memory class from DeviceInfo.
    injectSpinner(instance, spinnerProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
  }

  /**
   * Each static setter is a bare field assignment with no null check, and can be used on its own
   * without an injector instance.
   */
  public static void injectPresenter(GenresFragment instance, GenresPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * These writes rely on the fragment's fields being package-private, so this class has to stay in
   * the fragment's package.
   */
  public static void injectGenresListAdapter(GenresFragment instance,
      GenresListAdapter genresListAdapter) {
    instance.genresListAdapter = genresListAdapter;
  }

  public static void injectImageLoader(GenresFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAnimationHelper(GenresFragment instance,
      AnimationHelper animationHelper) {
    instance.animationHelper = animationHelper;
  }

  public static void injectSpinner(GenresFragment instance, Spinner spinner) {
    instance.spinner = spinner;
  }

  public static void injectDeviceInfo(GenresFragment instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }
}
