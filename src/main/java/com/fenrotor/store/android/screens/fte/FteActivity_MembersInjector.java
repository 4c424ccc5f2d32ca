/*
 * Sets the injectable fields of an FteActivity from providers handed in at construction. The first
 * four values go into fields declared on ToolbarActivity through that class's own static
 * injectors, and then the two screen-specific fields are set directly. Each call to injectMembers
 * calls get() on every provider once, so whether an object is shared or fresh depends on how each
 * provider was bound.
 */
package com.fenrotor.store.android.screens.fte;

import android.content.SharedPreferences;

import com.fenrotor.digital.foundation.analytics.AdobeAnalytics;
import com.fenrotor.digital.foundation.models.domain.account.user.UserProvider;
import com.fenrotor.digital.foundation.models.domain.device.DeviceInfo;
import com.fenrotor.store.android.main.ToolbarActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FteActivity_MembersInjector implements MembersInjector<FteActivity> {
  private final Provider<AdobeAnalytics> adobeAnalyticsProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<UserProvider> userProvider;

  private final Provider<FteAdapter> fteAdapterProvider;

  private final Provider<FteTransformer> fteTransformerProvider;

  public FteActivity_MembersInjector(
      Provider<AdobeAnalytics> adobeAnalyticsProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserProvider> userProvider,
      Provider<FteAdapter> fteAdapterProvider,
      Provider<FteTransformer> fteTransformerProvider) {
    this.adobeAnalyticsProvider = adobeAnalyticsProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userProvider = userProvider;
    this.fteAdapterProvider = fteAdapterProvider;
    this.fteTransformerProvider = fteTransformerProvider;
  }

  /**
   * Takes the same six providers in the same order as the constructor and only forwards to it, so
   * callers can build the injector without naming the constructor.
   */
  public static MembersInjector<FteActivity> create(
      Provider<AdobeAnalytics> adobeAnalyticsProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserProvider> userProvider,
      Provider<FteAdapter> fteAdapterProvider,
      Provider<FteTransformer> fteTransformerProvider) {
    return new FteActivity_MembersInjector(
        adobeAnalyticsProvider,
        deviceInfoProvider,
        sharedPreferencesProvider,
        userProvider,
        fteAdapterProvider,
        fteTransformerProvider);
  }

  @Override
  public void injectMembers(FteActivity instance) {
    // ToolbarActivity fields are filled first and the subclass's fields after them; the whole call
    // finishes before FteActivity.onCreate reaches super.onCreate.
    ToolbarActivity_MembersInjector.injectAdobeAnalytics(
        instance, adobeAnalyticsProvider.get());
    ToolbarActivity_MembersInjector.injectDeviceInfo(
        instance, deviceInfoProvider.get());
    ToolbarActivity_MembersInjector.injectSharedPreferences(
        instance, sharedPreferencesProvider.get());
    ToolbarActivity_MembersInjector.injectUserProvider(
        instance, userProvider.get());
    injectFteAdapter(instance, fteAdapterProvider.get());
    injectFteTransformer(instance, fteTransformerProvider.get());
  }

  /**
   * A plain field write with no null check; it works because the fields are package-visible and
   * this class is in the same package.
   */
  public static void injectFteAdapter(FteActivity instance, FteAdapter fteAdapter) {
    instance.fteAdapter = fteAdapter;
  }

  public static void injectFteTransformer(FteActivity instance, FteTransformer fteTransformer) {
    instance.fteTransformer = fteTransformer;
  }
}
