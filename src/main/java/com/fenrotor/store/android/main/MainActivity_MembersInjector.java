/*
 * Fills MainActivity's injected fields from providers. injectMembers takes one value from each
 * provider and assigns it: first the four ToolbarActivity fields, through that class's injector,
 * then MainActivity's own five. AdobeAnalytics appears twice because ToolbarActivity and
 * MainActivity each receive one, each from its own provider. create only forwards its arguments to
 * the constructor. The static inject methods write MainActivity's fields directly, which works
 * only because those fields are package-visible.
 */
package com.fenrotor.store.android.main;

import android.content.SharedPreferences;

import com.fenrotor.digital.foundation.analytics.AdobeAnalytics;
import com.fenrotor.digital.foundation.models.domain.account.user.UserProvider;
import com.fenrotor.digital.foundation.models.domain.device.DeviceInfo;
import com.fenrotor.digital.foundation.util.DialogHelper;
import com.fenrotor.store.android.navigation.NavigationController;
import com.fenrotor.store.shared.screens.search.TextSearchPresenter;
import com.fenrotor.store.shared.util.RegisteredDeviceController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * The first four providers serve ToolbarActivity's fields and the remaining five serve
   * MainActivity's; constructor and create take them in this same order.
   */
  private final Provider<AdobeAnalytics> adobeAnalyticsProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<UserProvider> userProvider;

  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<RegisteredDeviceController> registeredDeviceControllerProvider;

  private final Provider<TextSearchPresenter> searchPresenterProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  /**
   * Separate provider for MainActivity's own adobeAnalytics field, distinct from the first one,
   * which serves ToolbarActivity.
   */
  private final Provider<AdobeAnalytics> adobeAnalyticsProvider2;

  public MainActivity_MembersInjector(
      Provider<AdobeAnalytics> adobeAnalyticsProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserProvider> userProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<RegisteredDeviceController> registeredDeviceControllerProvider,
      Provider<TextSearchPresenter> searchPresenterProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<AdobeAnalytics> adobeAnalyticsProvider2) {
    this.adobeAnalyticsProvider = adobeAnalyticsProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userProvider = userProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.registeredDeviceControllerProvider = registeredDeviceControllerProvider;
    this.searchPresenterProvider = searchPresenterProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.adobeAnalyticsProvider2 = adobeAnalyticsProvider2;
  }

  public static MembersInjector<MainActivity> create(
      Provider<AdobeAnalytics> adobeAnalyticsProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserProvider> userProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<RegisteredDeviceController> registeredDeviceControllerProvider,
      Provider<TextSearchPresenter> searchPresenterProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<AdobeAnalytics> adobeAnalyticsProvider2) {
    return new MainActivity_MembersInjector(adobeAnalyticsProvider, deviceInfoProvider, sharedPreferencesProvider, userProvider, navigationControllerProvider, registeredDeviceControllerProvider, searchPresenterProvider, dialogHelperProvider, adobeAnalyticsProvider2);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // get is called on each provider every time injectMembers runs, so whether a fresh or a shared
    // instance arrives depends on each binding.
    ToolbarActivity_MembersInjector.injectAdobeAnalytics(instance, adobeAnalyticsProvider.get());
    ToolbarActivity_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
    ToolbarActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    ToolbarActivity_MembersInjector.injectUserProvider(instance, userProvider.get());
    injectNavigationController(instance, navigationControllerProvider.get());
    injectRegisteredDeviceController(instance, registeredDeviceControllerProvider.get());
    injectSearchPresenter(instance, searchPresenterProvider.get());
    injectDialogHelper(instance, dialogHelperProvider.get());
    // The adobeAnalytics field that triggerConsentAnalytics uses comes from this second provider.
    injectAdobeAnalytics(instance, adobeAnalyticsProvider2.get());
  }

  /**
   * Each static injector is a plain field write with no null check; the provider's value is stored
   * unchanged.
   */
  public static void injectNavigationController(MainActivity instance,
      NavigationController navigationController) {
    instance.navigationController = navigationController;
  }

  public static void injectRegisteredDeviceController(MainActivity instance,
      RegisteredDeviceController registeredDeviceController) {
    instance.registeredDeviceController = registeredDeviceController;
  }

  public static void injectSearchPresenter(MainActivity instance,
      TextSearchPresenter searchPresenter) {
    instance.searchPresenter = searchPresenter;
  }

  public static void injectDialogHelper(MainActivity instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  public static void injectAdobeAnalytics(MainActivity instance, AdobeAnalytics adobeAnalytics) {
    instance.adobeAnalytics = adobeAnalytics;
  }
}
