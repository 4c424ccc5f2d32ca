package com.fenrotor.store.shared.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class StoreApiModule_ProvidesSearchServiceFactory implements Factory<SearchEndpoints> {
  private final StoreApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public StoreApiModule_ProvidesSearchServiceFactory(StoreApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchEndpoints get() {
    return providesSearchService(module, retrofitProvider.get());
  }

  public static StoreApiModule_ProvidesSearchServiceFactory create(
      StoreApiModule module, Provider<Retrofit> retrofitProvider) {
    return new StoreApiModule_ProvidesSearchServiceFactory(module, retrofitProvider);
  }

  public static SearchEndpoints providesSearchService(StoreApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesSearchService(retrofit));
  }
}
