package com.fenrotor.digital.foundation.api;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesRetrofitApisFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvidesRetrofitApisFactory(
      ApiModule module,
      Provider<OkHttpClient> httpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    return providesRetrofitApis(module, httpClientProvider.get(), gsonProvider.get());
  }

  public static ApiModule_ProvidesRetrofitApisFactory create(
      ApiModule module,
      Provider<OkHttpClient> httpClientProvider,
      Provider<Gson> gsonProvider) {
    return new ApiModule_ProvidesRetrofitApisFactory(module, httpClientProvider, gsonProvider);
  }

  public static Retrofit providesRetrofitApis(
      ApiModule instance,
      OkHttpClient httpClient,
      Gson gson) {
    return Preconditions.checkNotNull(
        instance.providesRetrofitApis(httpClient, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
