/*
 * Supplies ConnectEndpoints by resolving a Retrofit instance and passing it to
 * ApiModule.providesConnectService. The component feeds it the providesRetrofitConnect binding, a
 * Retrofit separate from the one behind ApiEndpoints, and exposes the result through
 * authService().
 */
package com.fenrotor.digital.foundation.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesConnectServiceFactory implements Factory<ConnectEndpoints> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesConnectServiceFactory(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConnectEndpoints get() {
    // The Retrofit is resolved before the module call; with a DoubleCheck-wrapped provider, that
    // is the component's single connect instance.
    return providesConnectService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesConnectServiceFactory create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesConnectServiceFactory(module, retrofitProvider);
  }

  public static ConnectEndpoints providesConnectService(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.providesConnectService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
