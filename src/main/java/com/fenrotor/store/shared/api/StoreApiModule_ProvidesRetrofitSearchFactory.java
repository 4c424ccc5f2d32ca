package com.fenrotor.store.shared.api;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class StoreApiModule_ProvidesRetrofitSearchFactory implements Factory<Retrofit> {
  private final StoreApiModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Boolean> isProdProvider;

  private final Provider<Gson> gsonProvider;

  public StoreApiModule_ProvidesRetrofitSearchFactory(
      StoreApiModule module,
      Provider<OkHttpClient> httpClientProvider,
      Provider<Boolean> isProdProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.isProdProvider = isProdProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    return providesRetrofitSearch(
        module,
        httpClientProvider.get(),
        isProdProvider.get(),
        gsonProvider.get());
  }

  public static StoreApiModule_ProvidesRetrofitSearchFactory create(
      StoreApiModule module,
      Provider<OkHttpClient> httpClientProvider,
      Provider<Boolean> isProdProvider,
      Provider<Gson> gsonProvider) {
    return new StoreApiModule_ProvidesRetrofitSearchFactory(
        module, httpClientProvider, isProdProvider, gsonProvider);
  }

  public static Retrofit providesRetrofitSearch(
      StoreApiModule instance,
      OkHttpClient httpClient,
      boolean isProd,
      Gson gson) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesRetrofitSearch(httpClient, isProd, gson));
  }
}
