/*
 * Fills the three @Inject fields of a ContentFragment from stored providers. create and the
 * constructor only keep the providers. injectMembers calls get() on each one once, in field order,
 * and assigns the results to the fragment's public fields. The static inject methods each set a
 * single field, so callers can inject one dependency without the others. Injection has to finish
 * before any of the fragment's analytics or identity methods run, since they read these fields
 * directly.
 */
package com.fenrotor.store.android.navigation;

import android.content.SharedPreferences;

import com.fenrotor.digital.foundation.analytics.AdobeAnalytics;
import com.fenrotor.digital.foundation.models.domain.account.user.UserProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentFragment_MembersInjector implements MembersInjector<ContentFragment> {
  private final Provider<AdobeAnalytics> adobeAnalyticsProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<UserProvider> userProvider;

  public ContentFragment_MembersInjector(Provider<AdobeAnalytics> adobeAnalyticsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserProvider> userProvider) {
    this.adobeAnalyticsProvider = adobeAnalyticsProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userProvider = userProvider;
  }

  public static MembersInjector<ContentFragment> create(
      Provider<AdobeAnalytics> adobeAnalyticsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserProvider> userProvider) {
    return new ContentFragment_MembersInjector(
        adobeAnalyticsProvider, sharedPreferencesProvider, userProvider);
  }

  /**
   * Each call fetches fresh values from the providers; whether they are shared instances depends
   * on how the providers were bound.
   */
  @Override
  public void injectMembers(ContentFragment instance) {
    injectAdobeAnalytics(instance, adobeAnalyticsProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectUserProvider(instance, userProvider.get());
  }

  public static void injectAdobeAnalytics(ContentFragment instance,
      AdobeAnalytics adobeAnalytics) {
    instance.adobeAnalytics = adobeAnalytics;
  }

  public static void injectSharedPreferences(ContentFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectUserProvider(ContentFragment instance, UserProvider userProvider) {
    instance.userProvider = userProvider;
  }
}
