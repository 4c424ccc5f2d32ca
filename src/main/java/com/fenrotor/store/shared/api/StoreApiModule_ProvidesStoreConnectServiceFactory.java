package com.fenrotor.store.shared.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class StoreApiModule_ProvidesStoreConnectServiceFactory implements Factory<StoreConnectEndpoints> {
  private final StoreApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public StoreApiModule_ProvidesStoreConnectServiceFactory(StoreApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StoreConnectEndpoints get() {
    return providesStoreConnectService(module, retrofitProvider.get());
  }

  public static StoreApiModule_ProvidesStoreConnectServiceFactory create(
      StoreApiModule module, Provider<Retrofit> retrofitProvider) {
    return new StoreApiModule_ProvidesStoreConnectServiceFactory(module, retrofitProvider);
  }

  public static StoreConnectEndpoints providesStoreConnectService(StoreApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesStoreConnectService(retrofit));
  }
}
