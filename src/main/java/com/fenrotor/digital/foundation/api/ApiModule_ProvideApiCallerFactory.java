package com.fenrotor.digital.foundation.api;

import com.fenrotor.digital.foundation.services.networking.ApiCaller;
import com.fenrotor.digital.foundation.services.networking.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideApiCallerFactory implements Factory<ApiCaller> {
  private final ApiModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ConnectEndpoints> connectEndpointsProvider;

  private final Provider<ApiEndpoints> apiEndpointsProvider;

  private final Provider<SubscriptionEndpoints> subscriptionEndpointsProvider;

  public ApiModule_ProvideApiCallerFactory(
      ApiModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<ConnectEndpoints> connectEndpointsProvider,
      Provider<ApiEndpoints> apiEndpointsProvider,
      Provider<SubscriptionEndpoints> subscriptionEndpointsProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.connectEndpointsProvider = connectEndpointsProvider;
    this.apiEndpointsProvider = apiEndpointsProvider;
    this.subscriptionEndpointsProvider = subscriptionEndpointsProvider;
  }

  @Override
  public ApiCaller get() {
    return provideApiCaller(
        module,
        apiServiceProvider.get(),
        connectEndpointsProvider.get(),
        apiEndpointsProvider.get(),
        subscriptionEndpointsProvider.get());
  }

  public static ApiModule_ProvideApiCallerFactory create(
      ApiModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<ConnectEndpoints> connectEndpointsProvider,
      Provider<ApiEndpoints> apiEndpointsProvider,
      Provider<SubscriptionEndpoints> subscriptionEndpointsProvider) {
    return new ApiModule_ProvideApiCallerFactory(
        module, apiServiceProvider, connectEndpointsProvider, apiEndpointsProvider, subscriptionEndpointsProvider);
  }

  public static ApiCaller provideApiCaller(
      ApiModule instance,
      ApiService apiService,
      ConnectEndpoints connectEndpoints,
      ApiEndpoints apiEndpoints,
      SubscriptionEndpoints subscriptionEndpoints) {
    return Preconditions.checkNotNull(
        instance.provideApiCaller(apiService, connectEndpoints, apiEndpoints, subscriptionEndpoints),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
