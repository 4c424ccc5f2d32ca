package com.fenrotor.digital.foundation.api;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesRetrofitConnectFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<Boolean> isProdProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvidesRetrofitConnectFactory(
      ApiModule module,
      Provider<Boolean> isProdProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.isProdProvider = isProdProvider;
    this.httpClientProvider = httpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    return providesRetrofitConnect(
        module,
        isProdProvider.get(),
        httpClientProvider.get(),
        gsonProvider.get());
  }

  public static ApiModule_ProvidesRetrofitConnectFactory create(
      ApiModule module,
      Provider<Boolean> isProdProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<Gson> gsonProvider) {
    return new ApiModule_ProvidesRetrofitConnectFactory(
        module, isProdProvider, httpClientProvider, gsonProvider);
  }

  public static Retrofit providesRetrofitConnect(
      ApiModule instance,
      boolean isProd,
      OkHttpClient httpClient,
      Gson gson) {
    return Preconditions.checkNotNull(
        instance.providesRetrofitConnect(isProd, httpClient, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
