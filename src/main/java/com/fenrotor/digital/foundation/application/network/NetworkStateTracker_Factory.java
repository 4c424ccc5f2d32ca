/*
 * Builds NetworkStateTracker objects from providers of the Application, ErrorLogger, ErrorState
 * and AirplaneModeTracker. get resolves all four providers and constructs a new tracker on each
 * call. That means every call also runs the constructor's ConnectivityManager lookup. create only
 * wraps the providers without resolving them, and newInstance takes values that are already
 * resolved.
 */
package com.fenrotor.digital.foundation.application.network;

import android.app.Application;

import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.digital.foundation.util.ErrorState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkStateTracker_Factory implements Factory<NetworkStateTracker> {
  private final Provider<Application> appContextProvider;

  private final Provider<ErrorLogger> errorLoggerProvider;

  private final Provider<ErrorState> errorStateProvider;

  private final Provider<NetworkStateTracker.AirplaneModeTracker> airplaneModeTrackerProvider;

  public NetworkStateTracker_Factory(
      Provider<Application> appContextProvider,
      Provider<ErrorLogger> errorLoggerProvider,
      Provider<ErrorState> errorStateProvider,
      Provider<NetworkStateTracker.AirplaneModeTracker> airplaneModeTrackerProvider) {
    this.appContextProvider = appContextProvider;
    this.errorLoggerProvider = errorLoggerProvider;
    this.errorStateProvider = errorStateProvider;
    this.airplaneModeTrackerProvider = airplaneModeTrackerProvider;
  }

  @Override
  public NetworkStateTracker get() {
    // Arguments follow the constructor's order: application, logger, error state, airplane-mode
    // tracker.
    return new NetworkStateTracker(appContextProvider.get(), errorLoggerProvider.get(), errorStateProvider.get(), airplaneModeTrackerProvider.get());
  }

  public static NetworkStateTracker_Factory create(
      Provider<Application> appContextProvider,
      Provider<ErrorLogger> errorLoggerProvider,
      Provider<ErrorState> errorStateProvider,
      Provider<NetworkStateTracker.AirplaneModeTracker> airplaneModeTrackerProvider) {
    return new NetworkStateTracker_Factory(
        appContextProvider, errorLoggerProvider, errorStateProvider, airplaneModeTrackerProvider);
  }

  public static NetworkStateTracker newInstance(
      Application appContext,
      ErrorLogger errorLogger,
      ErrorState errorState,
      Object airplaneModeTracker) {
    // The airplane-mode tracker comes in typed as Object and is cast here. A value of any other
    // type throws ClassCastException before the tracker is built.
    return new NetworkStateTracker(appContext, errorLogger, errorState,
        (NetworkStateTracker.AirplaneModeTracker) airplaneModeTracker);
  }
}
