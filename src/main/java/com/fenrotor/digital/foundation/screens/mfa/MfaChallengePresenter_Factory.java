/*
 * Dagger factory for MfaChallengePresenter built from five providers: the view, shared
 * preferences, error logger, API caller and error state. create stores the providers, get resolves
 * each of them and calls newInstance, and newInstance runs the presenter constructor with values
 * already in hand.
 */
package com.fenrotor.digital.foundation.screens.mfa;

import android.content.SharedPreferences;

import com.fenrotor.digital.foundation.services.networking.ApiCaller;
import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.digital.foundation.util.ErrorState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MfaChallengePresenter_Factory implements Factory<MfaChallengePresenter> {
  private final Provider<MfaChallengeView> viewProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ErrorLogger> errorLoggerProvider;

  private final Provider<ApiCaller> apiCallerProvider;

  private final Provider<ErrorState> errorStateProvider;

  /**
   * The providers are stored without being resolved, so no dependency is obtained until get is
   * called.
   */
  public MfaChallengePresenter_Factory(Provider<MfaChallengeView> viewProvider,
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
  public MfaChallengePresenter get() {
    // Providers are resolved from left to right in constructor order, and a new presenter is built
    // on every call with nothing cached here.
    return newInstance(viewProvider.get(), sharedPreferencesProvider.get(), errorLoggerProvider.get(), apiCallerProvider.get(), errorStateProvider.get());
  }

  public static MfaChallengePresenter_Factory create(Provider<MfaChallengeView> viewProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ErrorLogger> errorLoggerProvider, Provider<ApiCaller> apiCallerProvider,
      Provider<ErrorState> errorStateProvider) {
    return new MfaChallengePresenter_Factory(viewProvider, sharedPreferencesProvider, errorLoggerProvider, apiCallerProvider, errorStateProvider);
  }

  /**
   * Lets a caller that already holds all five dependencies build a presenter without any
   * providers; the argument order must match the presenter constructor.
   */
  public static MfaChallengePresenter newInstance(MfaChallengeView view,
      SharedPreferences sharedPreferences, ErrorLogger errorLogger, ApiCaller apiCaller,
      ErrorState errorState) {
    return new MfaChallengePresenter(view, sharedPreferences, errorLogger, apiCaller, errorState);
  }
}
