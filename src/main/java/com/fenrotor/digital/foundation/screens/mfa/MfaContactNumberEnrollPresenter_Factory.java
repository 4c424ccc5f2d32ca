/*
 * Builds MfaContactNumberEnrollPresenter objects for Dagger from five providers, one for each
 * constructor argument. create wraps the providers in a factory. get pulls one value from each
 * provider in constructor order and hands them to newInstance, which calls the constructor. Each
 * get yields a new presenter. The two fragment member injectors in this package receive their
 * presenter through a provider of this type.
 */
package com.fenrotor.digital.foundation.screens.mfa;

import android.content.SharedPreferences;

import com.fenrotor.digital.foundation.services.networking.ApiCaller;
import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.digital.foundation.util.ErrorState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MfaContactNumberEnrollPresenter_Factory implements Factory<MfaContactNumberEnrollPresenter> {
  /**
   * Queried on every get, so each presenter is given the view the provider returns at that time.
   */
  private final Provider<MfaContactNumberEnrollView> viewProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ErrorLogger> errorLoggerProvider;

  private final Provider<ApiCaller> apiCallerProvider;

  private final Provider<ErrorState> errorStateProvider;

  public MfaContactNumberEnrollPresenter_Factory(Provider<MfaContactNumberEnrollView> viewProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ErrorLogger> errorLoggerProvider, Provider<ApiCaller> apiCallerProvider,
      Provider<ErrorState> errorStateProvider) {
    this.viewProvider = viewProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.errorLoggerProvider = errorLoggerProvider;
    this.apiCallerProvider = apiCallerProvider;
    this.errorStateProvider = errorStateProvider;
  }

  @Override
  public MfaContactNumberEnrollPresenter get() {
    // Each provider is called once per get in constructor order, and a fresh presenter is built.
    // No instance is kept between calls.
    return newInstance(
        viewProvider.get(),
        sharedPreferencesProvider.get(),
        errorLoggerProvider.get(),
        apiCallerProvider.get(),
        errorStateProvider.get());
  }

  public static MfaContactNumberEnrollPresenter_Factory create(
      Provider<MfaContactNumberEnrollView> viewProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ErrorLogger> errorLoggerProvider, Provider<ApiCaller> apiCallerProvider,
      Provider<ErrorState> errorStateProvider) {
    return new MfaContactNumberEnrollPresenter_Factory(viewProvider, sharedPreferencesProvider, errorLoggerProvider, apiCallerProvider, errorStateProvider);
  }

  /**
   * Builds the presenter from values already in hand, skipping the providers. It calls the same
   * constructor that get reaches.
   */
  public static MfaContactNumberEnrollPresenter newInstance(MfaContactNumberEnrollView view,
      SharedPreferences sharedPreferences, ErrorLogger errorLogger, ApiCaller apiCaller,
      ErrorState errorState) {
    return new MfaContactNumberEnrollPresenter(view, sharedPreferences, errorLogger, apiCaller, errorState);
  }
}
