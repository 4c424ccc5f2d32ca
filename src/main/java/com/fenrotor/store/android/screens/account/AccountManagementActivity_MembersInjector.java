/*
 * Fills the @Inject fields of an AccountManagementActivity from five providers. injectMembers sets
 * the four fields declared on ToolbarActivity through ToolbarActivity_MembersInjector, then the
 * activity's own languageProvider. It takes one value from each provider per call. The static
 * injectLanguageProvider assigns the field directly, so that field must stay visible to this
 * package.
 */
package com.fenrotor.store.android.screens.account;

import android.content.SharedPreferences;

import com.fenrotor.digital.foundation.analytics.AdobeAnalytics;
import com.fenrotor.digital.foundation.application.LanguageProvider;
import com.fenrotor.digital.foundation.models.domain.account.user.UserProvider;
import com.fenrotor.digital.foundation.models.domain.device.DeviceInfo;
import com.fenrotor.store.android.main.ToolbarActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountManagementActivity_MembersInjector implements MembersInjector<AccountManagementActivity> {
  private final Provider<AdobeAnalytics> adobeAnalyticsProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<UserProvider> userProvider;

  private final Provider<LanguageProvider> languageProvider;

  /**
   * Only stores the providers. None of them is asked for a value until injectMembers runs.
   */
  public AccountManagementActivity_MembersInjector(Provider<AdobeAnalytics> adobeAnalyticsProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserProvider> userProvider, Provider<LanguageProvider> languageProvider) {
    this.adobeAnalyticsProvider = adobeAnalyticsProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userProvider = userProvider;
    this.languageProvider = languageProvider;
  }

  /**
   * Static factory whose parameters are in the same order as the constructor's.
   */
  public static MembersInjector<AccountManagementActivity> create(
      Provider<AdobeAnalytics> adobeAnalyticsProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserProvider> userProvider, Provider<LanguageProvider> languageProvider) {
    return new AccountManagementActivity_MembersInjector(adobeAnalyticsProvider, deviceInfoProvider, sharedPreferencesProvider, userProvider, languageProvider);
  }

  @Override
  public void injectMembers(AccountManagementActivity instance) {
    // The inherited ToolbarActivity fields are filled before languageProvider.
    ToolbarActivity_MembersInjector.injectAdobeAnalytics(instance, adobeAnalyticsProvider.get());
    ToolbarActivity_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
    ToolbarActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    ToolbarActivity_MembersInjector.injectUserProvider(instance, userProvider.get());
    injectLanguageProvider(instance, languageProvider.get());
  }

  /**
   * Sets the field on its own, without an injector instance.
   */
  public static void injectLanguageProvider(AccountManagementActivity instance,
      LanguageProvider languageProvider) {
    instance.languageProvider = languageProvider;
  }
}
