/*
 * Supplies ApiEndpoints by resolving a Retrofit instance and passing it to
 * ApiModule.providesApiEndpoints. In DaggerApiComponent the Retrofit comes from the
 * providesRetrofitApis binding and this factory is wrapped in DoubleCheck, so the endpoints object
 * is built once per component.
 */
package com.fenrotor.digital.foundation.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesApiEndpointsFactory implements Factory<ApiEndpoints> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesApiEndpointsFactory(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiEndpoints get() {
    return providesApiEndpoints(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesApiEndpointsFactory create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesApiEndpointsFactory(module, retrofitProvider);
  }

  public static ApiEndpoints providesApiEndpoints(ApiModule instance, Retrofit retrofit) {
    // A null from the module fails here with a NullPointerException rather than reaching callers.
    return Preconditions.checkNotNull(
        instance.providesApiEndpoints(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
