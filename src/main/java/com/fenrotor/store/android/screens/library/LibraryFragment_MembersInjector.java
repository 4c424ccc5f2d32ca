/*
 * Fills the dependency fields of a LibraryFragment from five Dagger providers. injectMembers first
 * hands analytics, shared preferences and the user provider to ContentFragment_MembersInjector,
 * which sets the fields the fragment inherits. It then sets the fragment's own presenter and
 * library adapter. Each provider is asked for one value per injectMembers call, in the order the
 * fields are declared.
 */
package com.fenrotor.store.android.screens.library;

import android.content.SharedPreferences;

import com.fenrotor.digital.foundation.analytics.AdobeAnalytics;
import com.fenrotor.digital.foundation.models.domain.account.user.UserProvider;
import com.fenrotor.store.android.navigation.ContentFragment_MembersInjector;
import com.fenrotor.store.shared.screens.library.LibraryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LibraryFragment_MembersInjector implements MembersInjector<LibraryFragment> {
  private final Provider<AdobeAnalytics> adobeAnalyticsProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<UserProvider> userProvider;

  private final Provider<LibraryPresenter> presenterProvider;

  private final Provider<LibraryAdapter> libraryAdapterProvider;

  /**
   * The providers are only stored here; none is called until injectMembers runs, so building the
   * injector creates no dependency.
   */
  public LibraryFragment_MembersInjector(Provider<AdobeAnalytics> adobeAnalyticsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserProvider> userProvider, Provider<LibraryPresenter> presenterProvider,
      Provider<LibraryAdapter> libraryAdapterProvider) {
    this.adobeAnalyticsProvider = adobeAnalyticsProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userProvider = userProvider;
    this.presenterProvider = presenterProvider;
    this.libraryAdapterProvider = libraryAdapterProvider;
  }

  /**
   * Static factory that forwards the five providers to the constructor unchanged and in the same
   * order.
   */
  public static MembersInjector<LibraryFragment> create(
      Provider<AdobeAnalytics> adobeAnalyticsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserProvider> userProvider, Provider<LibraryPresenter> presenterProvider,
      Provider<LibraryAdapter> libraryAdapterProvider) {
    return new LibraryFragment_MembersInjector(adobeAnalyticsProvider, sharedPreferencesProvider, userProvider, presenterProvider, libraryAdapterProvider);
  }

  @Override
  public void injectMembers(LibraryFragment instance) {
    // Inherited fields are filled before the subclass's own, through the base class injector's
    // static setters.
    ContentFragment_MembersInjector.injectAdobeAnalytics(instance, adobeAnalyticsProvider.get());
    ContentFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    ContentFragment_MembersInjector.injectUserProvider(instance, userProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectLibraryAdapter(instance, libraryAdapterProvider.get());
  }

  public static void injectPresenter(LibraryFragment instance, LibraryPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The parameter is typed Object and cast here, so passing anything other than a LibraryAdapter
   * fails with a ClassCastException at injection time.
   */
  public static void injectLibraryAdapter(LibraryFragment instance, Object libraryAdapter) {
    instance.libraryAdapter = (LibraryAdapter) libraryAdapter;
  }
}
