/*
 * Builds IPTracker objects from five providers, one for each constructor argument. get reads a
 * value from every provider and calls the constructor on each call, so it creates a new tracker
 * every time. Whether a single instance is kept depends on the code that calls this factory.
 * create wraps the providers in a new factory, and newInstance builds a tracker straight from
 * values that are already resolved.
 */
package com.fenrotor.digital.foundation.application.network;

import com.fenrotor.digital.foundation.api.ApiEndpoints;
import com.fenrotor.digital.foundation.services.networking.ApiCaller;
import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.digital.foundation.util.ErrorState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IPTracker_Factory implements Factory<IPTracker> {
  private final Provider<ApiCaller> apiCallerProvider;

  private final Provider<ApiEndpoints> apiEndpointsProvider;

  private final Provider<ErrorLogger> errorLoggerProvider;

  private final Provider<ErrorState> errorStateProvider;

  private final Provider<NetworkStateTracker> networkTrackerProvider;

  public IPTracker_Factory(
      Provider<ApiCaller> apiCallerProvider,
      Provider<ApiEndpoints> apiEndpointsProvider,
      Provider<ErrorLogger> errorLoggerProvider,
      Provider<ErrorState> errorStateProvider,
      Provider<NetworkStateTracker> networkTrackerProvider) {
    this.apiCallerProvider = apiCallerProvider;
    this.apiEndpointsProvider = apiEndpointsProvider;
    this.errorLoggerProvider = errorLoggerProvider;
    this.errorStateProvider = errorStateProvider;
    this.networkTrackerProvider = networkTrackerProvider;
  }

  @Override
  public IPTracker get() {
    // Providers are read only here, when get runs, not when the factory is built. The argument
    // order must match IPTracker's constructor: ApiCaller, ApiEndpoints, ErrorLogger, ErrorState,
    // NetworkStateTracker.
    return new IPTracker(
        apiCallerProvider.get(),
        apiEndpointsProvider.get(),
        errorLoggerProvider.get(),
        errorStateProvider.get(),
        networkTrackerProvider.get());
  }

  public static IPTracker_Factory create(
      Provider<ApiCaller> apiCallerProvider,
      Provider<ApiEndpoints> apiEndpointsProvider,
      Provider<ErrorLogger> errorLoggerProvider,
      Provider<ErrorState> errorStateProvider,
      Provider<NetworkStateTracker> networkTrackerProvider) {
    return new IPTracker_Factory(
        apiCallerProvider,
        apiEndpointsProvider,
        errorLoggerProvider,
        errorStateProvider,
        networkTrackerProvider);
  }

  /**
   * Takes resolved dependencies instead of providers and, like get, builds a new tracker on each
   * call.
   */
  public static IPTracker newInstance(
      ApiCaller apiCaller,
      ApiEndpoints apiEndpoints,
      ErrorLogger errorLogger,
      ErrorState errorState,
      NetworkStateTracker networkTracker) {
    return new IPTracker(apiCaller, apiEndpoints, errorLogger, errorState, networkTracker);
  }
}
