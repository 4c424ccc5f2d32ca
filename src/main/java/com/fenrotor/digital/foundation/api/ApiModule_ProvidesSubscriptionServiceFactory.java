/*
 * Supplies SubscriptionEndpoints by resolving a Retrofit and passing it to
 * ApiModule.providesSubscriptionService. The component feeds it the subscription Retrofit, built
 * from the isProd flag, the HTTP client, Gson and SharedPreferences, and exposes the result
 * through subscriptionService().
 */
package com.fenrotor.digital.foundation.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesSubscriptionServiceFactory
    implements Factory<SubscriptionEndpoints> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesSubscriptionServiceFactory(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SubscriptionEndpoints get() {
    return providesSubscriptionService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesSubscriptionServiceFactory create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesSubscriptionServiceFactory(module, retrofitProvider);
  }

  public static SubscriptionEndpoints providesSubscriptionService(
      ApiModule instance, Retrofit retrofit) {
    // A null from the module becomes a NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        instance.providesSubscriptionService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
