package com.fenrotor.store.shared.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class StoreApiModule_ProvidesStoreServiceFactory implements Factory<StoreEndpoints> {
  private final StoreApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public StoreApiModule_ProvidesStoreServiceFactory(StoreApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StoreEndpoints get() {
    return providesStoreService(module, retrofitProvider.get());
  }

  public static StoreApiModule_ProvidesStoreServiceFactory create(
      StoreApiModule module, Provider<Retrofit> retrofitProvider) {
    return new StoreApiModule_ProvidesStoreServiceFactory(module, retrofitProvider);
  }

  public static StoreEndpoints providesStoreService(StoreApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesStoreService(retrofit));
  }
}
