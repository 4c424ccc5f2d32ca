/*
 * Builds NavigationController instances for Dagger. The constructor and create only keep the four
 * providers. Each get() pulls a value from every provider and passes them to newInstance, so each
 * call yields a new controller. newInstance accepts the pager adapter as Object and casts it, so
 * anything other than a NavigationPagerAdapter throws ClassCastException. The activity must also
 * be a MainActivity, or the controller's own cast fails.
 */
package com.fenrotor.store.android.navigation;

import android.app.Activity;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigationAdapter;
import com.fenrotor.digital.foundation.models.domain.device.DeviceInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationController_Factory implements Factory<NavigationController> {
  private final Provider<NavigationPagerAdapter> pagerAdapterProvider;

  private final Provider<AHBottomNavigationAdapter> navigationAdapterProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public NavigationController_Factory(Provider<NavigationPagerAdapter> pagerAdapterProvider,
      Provider<AHBottomNavigationAdapter> navigationAdapterProvider,
      Provider<Activity> activityProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.pagerAdapterProvider = pagerAdapterProvider;
    this.navigationAdapterProvider = navigationAdapterProvider;
    this.activityProvider = activityProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public NavigationController get() {
    // Provider order matches the controller's constructor parameters: pager adapter, navigation
    // adapter, activity, device info.
    return newInstance(
        pagerAdapterProvider.get(),
        navigationAdapterProvider.get(),
        activityProvider.get(),
        deviceInfoProvider.get());
  }

  public static NavigationController_Factory create(
      Provider<NavigationPagerAdapter> pagerAdapterProvider,
      Provider<AHBottomNavigationAdapter> navigationAdapterProvider,
      Provider<Activity> activityProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new NavigationController_Factory(
        pagerAdapterProvider, navigationAdapterProvider, activityProvider, deviceInfoProvider);
  }

  public static NavigationController newInstance(Object pagerAdapter,
      AHBottomNavigationAdapter navigationAdapter, Activity activity,
      DeviceInfo deviceInfo) {
    return new NavigationController(
        (NavigationPagerAdapter) pagerAdapter, navigationAdapter, activity, deviceInfo);
  }
}
