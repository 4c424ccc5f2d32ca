package com.fenrotor.digital.foundation.api;

import android.content.SharedPreferences;

import com.fenrotor.digital.foundation.util.ErrorState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<String> userAgentProvider;

  private final Provider<ErrorState> errorStateProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ApiModule_ProvidesHttpClientFactory(
      ApiModule module,
      Provider<String> userAgentProvider,
      Provider<ErrorState> errorStateProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.userAgentProvider = userAgentProvider;
    this.errorStateProvider = errorStateProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public OkHttpClient get() {
    return providesHttpClient(
        module,
        userAgentProvider.get(),
        errorStateProvider.get(),
        sharedPreferencesProvider.get());
  }

  public static ApiModule_ProvidesHttpClientFactory create(
      ApiModule module,
      Provider<String> userAgentProvider,
      Provider<ErrorState> errorStateProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ApiModule_ProvidesHttpClientFactory(
        module, userAgentProvider, errorStateProvider, sharedPreferencesProvider);
  }

  public static OkHttpClient providesHttpClient(
      ApiModule instance,
      String userAgent,
      ErrorState errorState,
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(
        instance.providesHttpClient(userAgent, errorState, sharedPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
