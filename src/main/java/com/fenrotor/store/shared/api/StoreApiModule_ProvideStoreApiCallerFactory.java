package com.fenrotor.store.shared.api;

import com.fenrotor.digital.foundation.services.networking.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreApiModule_ProvideStoreApiCallerFactory implements Factory<StoreApiCaller> {
  private final StoreApiModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ConnectSessionInfoAccessor> connectSessionInfoAccessorProvider;

  private final Provider<StoreConnectEndpoints> storeConnectEndpointsProvider;

  private final Provider<StoreEndpoints> storeEndpointsProvider;

  private final Provider<SearchEndpoints> searchEndpointsProvider;

  public StoreApiModule_ProvideStoreApiCallerFactory(
      StoreApiModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<ConnectSessionInfoAccessor> connectSessionInfoAccessorProvider,
      Provider<StoreConnectEndpoints> storeConnectEndpointsProvider,
      Provider<StoreEndpoints> storeEndpointsProvider,
      Provider<SearchEndpoints> searchEndpointsProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.connectSessionInfoAccessorProvider = connectSessionInfoAccessorProvider;
    this.storeConnectEndpointsProvider = storeConnectEndpointsProvider;
    this.storeEndpointsProvider = storeEndpointsProvider;
    this.searchEndpointsProvider = searchEndpointsProvider;
  }

  @Override
  public StoreApiCaller get() {
    return provideStoreApiCaller(
        module,
        apiServiceProvider.get(),
        connectSessionInfoAccessorProvider.get(),
        storeConnectEndpointsProvider.get(),
        storeEndpointsProvider.get(),
        searchEndpointsProvider.get());
  }

  public static StoreApiModule_ProvideStoreApiCallerFactory create(
      StoreApiModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<ConnectSessionInfoAccessor> connectSessionInfoAccessorProvider,
      Provider<StoreConnectEndpoints> storeConnectEndpointsProvider,
      Provider<StoreEndpoints> storeEndpointsProvider,
      Provider<SearchEndpoints> searchEndpointsProvider) {
    return new StoreApiModule_ProvideStoreApiCallerFactory(
        module, apiServiceProvider, connectSessionInfoAccessorProvider, storeConnectEndpointsProvider, storeEndpointsProvider, searchEndpointsProvider);
  }

  public static StoreApiCaller provideStoreApiCaller(
      StoreApiModule instance,
      ApiService apiService,
      ConnectSessionInfoAccessor connectSessionInfoAccessor,
      StoreConnectEndpoints storeConnectEndpoints,
      StoreEndpoints storeEndpoints,
      SearchEndpoints searchEndpoints) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideStoreApiCaller(apiService, connectSessionInfoAccessor, storeConnectEndpoints, storeEndpoints, searchEndpoints));
  }
}
