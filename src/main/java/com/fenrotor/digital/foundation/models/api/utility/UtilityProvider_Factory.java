/*
 * Dagger factory that builds a UtilityProvider around an ApiCaller, either taken from the held
 * Provider on each get() or passed straight to the static newInstance.
 */
package com.fenrotor.digital.foundation.models.api.utility;

import com.fenrotor.digital.foundation.services.networking.ApiCaller;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UtilityProvider_Factory implements Factory<UtilityProvider> {
  private final Provider<ApiCaller> apiCallerProvider;

  public UtilityProvider_Factory(Provider<ApiCaller> apiCallerProvider) {
    this.apiCallerProvider = apiCallerProvider;
  }

  @Override
  public UtilityProvider get() {
    // A new UtilityProvider is built on every call, and the ApiCaller is fetched from the provider
    // each time.
    return new UtilityProvider(apiCallerProvider.get());
  }

  public static UtilityProvider_Factory create(Provider<ApiCaller> apiCallerProvider) {
    return new UtilityProvider_Factory(apiCallerProvider);
  }

  public static UtilityProvider newInstance(ApiCaller apiCaller) {
    return new UtilityProvider(apiCaller);
  }
}
