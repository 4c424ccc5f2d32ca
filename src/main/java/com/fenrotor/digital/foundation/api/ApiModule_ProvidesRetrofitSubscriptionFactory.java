/*
 * Supplies the Retrofit used for subscription endpoints from four inputs: a production flag, the
 * OkHttpClient, the Gson and the SharedPreferences. get() resolves them in that order and hands
 * them to ApiModule.providesRetrofitSubscription through the static method, which throws a
 * NullPointerException if the module returns null. Unlike the connect Retrofit binding, this one
 * also takes SharedPreferences.
 */
package com.fenrotor.digital.foundation.api;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesRetrofitSubscriptionFactory implements Factory<Retrofit> {
  private final ApiModule module;

  /**
   * Yields a boxed Boolean that is unboxed when passed to the boolean parameter, so a null from
   * this provider would throw a NullPointerException inside get().
   */
  private final Provider<Boolean> isProdProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ApiModule_ProvidesRetrofitSubscriptionFactory(
      ApiModule module,
      Provider<Boolean> isProdProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.isProdProvider = isProdProvider;
    this.httpClientProvider = httpClientProvider;
    this.gsonProvider = gsonProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Retrofit get() {
    // Each provider is queried on every call; because the component wraps this factory in
    // DoubleCheck, that happens only once per component.
    return providesRetrofitSubscription(
        module,
        isProdProvider.get(),
        httpClientProvider.get(),
        gsonProvider.get(),
        sharedPreferencesProvider.get());
  }

  public static ApiModule_ProvidesRetrofitSubscriptionFactory create(
      ApiModule module,
      Provider<Boolean> isProdProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ApiModule_ProvidesRetrofitSubscriptionFactory(
        module, isProdProvider, httpClientProvider, gsonProvider, sharedPreferencesProvider);
  }

  public static Retrofit providesRetrofitSubscription(
      ApiModule instance,
      boolean isProd,
      OkHttpClient httpClient,
      Gson gson,
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(
        instance.providesRetrofitSubscription(isProd, httpClient, gson, sharedPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
