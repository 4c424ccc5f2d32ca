/*
 * Fills an ExploreFragment's injected fields from five providers. injectMembers first sets the
 * three fields declared on ContentFragment (analytics, shared preferences, user provider) through
 * that class's injector, then sets the presenter and modules adapter declared here. Each provider
 * is queried once per call.
 */
package com.fenrotor.store.android.screens.explore;

import android.content.SharedPreferences;

import com.fenrotor.digital.foundation.analytics.AdobeAnalytics;
import com.fenrotor.digital.foundation.models.domain.account.user.UserProvider;
import com.fenrotor.store.android.navigation.ContentFragment_MembersInjector;
import com.fenrotor.store.shared.screens.explore.ExplorePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExploreFragment_MembersInjector implements MembersInjector<ExploreFragment> {
  private final Provider<AdobeAnalytics> adobeAnalyticsProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<UserProvider> userProvider;

  private final Provider<ExplorePresenter> presenterProvider;

  private final Provider<ExploreModulesAdapter> modulesAdapterProvider;

  public ExploreFragment_MembersInjector(
      Provider<AdobeAnalytics> adobeAnalyticsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserProvider> userProvider,
      Provider<ExplorePresenter> presenterProvider,
      Provider<ExploreModulesAdapter> modulesAdapterProvider) {
    this.adobeAnalyticsProvider = adobeAnalyticsProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userProvider = userProvider;
    this.presenterProvider = presenterProvider;
    this.modulesAdapterProvider = modulesAdapterProvider;
  }

  public static MembersInjector<ExploreFragment> create(
      Provider<AdobeAnalytics> adobeAnalyticsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserProvider> userProvider,
      Provider<ExplorePresenter> presenterProvider,
      Provider<ExploreModulesAdapter> modulesAdapterProvider) {
    return new ExploreFragment_MembersInjector(adobeAnalyticsProvider, sharedPreferencesProvider, userProvider, presenterProvider, modulesAdapterProvider);
  }

  @Override
  public void injectMembers(ExploreFragment instance) {
    // Base-class fields are filled before the fragment's own fields.
    ContentFragment_MembersInjector.injectAdobeAnalytics(instance, adobeAnalyticsProvider.get());
    ContentFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    ContentFragment_MembersInjector.injectUserProvider(instance, userProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectModulesAdapter(instance, modulesAdapterProvider.get());
  }

  public static void injectPresenter(ExploreFragment instance, ExplorePresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Accepts Object and casts it, so a value that is not an ExploreModulesAdapter fails here with a
   * ClassCastException instead of at the call site.
   */
  public static void injectModulesAdapter(ExploreFragment instance, Object modulesAdapter) {
    instance.modulesAdapter = (ExploreModulesAdapter) modulesAdapter;
  }
}
