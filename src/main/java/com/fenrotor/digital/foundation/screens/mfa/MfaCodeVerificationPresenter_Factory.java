/*
 * Builds MfaCodeVerificationPresenter objects for Dagger from five providers, one for each
 * constructor argument. The static create method wraps the providers in a factory. Each get call
 * then pulls one value from every provider and passes them to newInstance, which calls the
 * constructor directly. Each get therefore produces a new presenter. Whether the view,
 * preferences, logger, caller and error state are shared between presenters depends only on what
 * each provider returns.
 */
package com.fenrotor.digital.foundation.screens.mfa;

import android.content.SharedPreferences;

import com.fenrotor.digital.foundation.services.networking.ApiCaller;
import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.digital.foundation.util.ErrorState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MfaCodeVerificationPresenter_Factory implements Factory<MfaCodeVerificationPresenter> {
  /**
   * The providers are stored and queried on every get rather than resolved once, so each presenter
   * receives whatever its providers return at that moment.
   */
  private final Provider<MfaCodeVerificationView> viewProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ErrorLogger> errorLoggerProvider;

  private final Provider<ApiCaller> apiCallerProvider;

  private final Provider<ErrorState> errorStateProvider;

  public MfaCodeVerificationPresenter_Factory(Provider<MfaCodeVerificationView> viewProvider,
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
  public MfaCodeVerificationPresenter get() {
    // Values are read in constructor order: view, preferences, logger, API caller, error state.
    // Nothing is cached, so two get calls give two separate presenters.
    return newInstance(
        viewProvider.get(),
        sharedPreferencesProvider.get(),
        errorLoggerProvider.get(),
        apiCallerProvider.get(),
        errorStateProvider.get());
  }

  public static MfaCodeVerificationPresenter_Factory create(
      Provider<MfaCodeVerificationView> viewProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ErrorLogger> errorLoggerProvider, Provider<ApiCaller> apiCallerProvider,
      Provider<ErrorState> errorStateProvider) {
    return new MfaCodeVerificationPresenter_Factory(viewProvider, sharedPreferencesProvider, errorLoggerProvider, apiCallerProvider, errorStateProvider);
  }

  /**
   * Lets code that already holds the five values build a presenter without wrapping them in
   * providers. It calls the same constructor that get reaches.
   */
  public static MfaCodeVerificationPresenter newInstance(MfaCodeVerificationView view,
      SharedPreferences sharedPreferences, ErrorLogger errorLogger, ApiCaller apiCaller,
      ErrorState errorState) {
    return new MfaCodeVerificationPresenter(view, sharedPreferences, errorLogger, apiCaller, errorState);
  }
}
