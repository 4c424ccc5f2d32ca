/*
 * Fills the four @Inject fields of a ToolbarActivity from providers, following Dagger's
 * MembersInjector contract. The constructor and create only store the providers, so nothing is
 * resolved until injectMembers runs. injectMembers asks each provider for one value per call, in
 * field order, and assigns it straight to the activity's public field. The static inject methods
 * each do a single assignment, so one field can be set on its own. Injection has to happen before
 * ToolbarActivity.onCreate reads deviceInfo.
 */
package com.fenrotor.store.android.main;

import android.content.SharedPreferences;

import com.fenrotor.digital.foundation.analytics.AdobeAnalytics;
import com.fenrotor.digital.foundation.models.domain.account.user.UserProvider;
import com.fenrotor.digital.foundation.models.domain.device.DeviceInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ToolbarActivity_MembersInjector implements MembersInjector<ToolbarActivity> {
  private final Provider<AdobeAnalytics> adobeAnalyticsProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<UserProvider> userProvider;

  public ToolbarActivity_MembersInjector(Provider<AdobeAnalytics> adobeAnalyticsProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserProvider> userProvider) {
    this.adobeAnalyticsProvider = adobeAnalyticsProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userProvider = userProvider;
  }

  /**
   * Static factory equivalent to the constructor; the providers are stored without any checks.
   */
  public static MembersInjector<ToolbarActivity> create(
      Provider<AdobeAnalytics> adobeAnalyticsProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserProvider> userProvider) {
    return new ToolbarActivity_MembersInjector(
        adobeAnalyticsProvider,
        deviceInfoProvider,
        sharedPreferencesProvider,
        userProvider);
  }

  @Override
  public void injectMembers(ToolbarActivity instance) {
    // Stores whatever each provider returns, whether a new or a shared object, and makes no
    // assumption about which.
    injectAdobeAnalytics(instance, adobeAnalyticsProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectUserProvider(instance, userProvider.get());
  }

  public static void injectAdobeAnalytics(ToolbarActivity instance,
      AdobeAnalytics adobeAnalytics) {
    instance.adobeAnalytics = adobeAnalytics;
  }

  public static void injectDeviceInfo(ToolbarActivity instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void injectSharedPreferences(ToolbarActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectUserProvider(ToolbarActivity instance, UserProvider userProvider) {
    instance.userProvider = userProvider;
  }
}
