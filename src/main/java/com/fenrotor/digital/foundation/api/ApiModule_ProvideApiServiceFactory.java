package com.fenrotor.digital.foundation.api;

import com.fenrotor.digital.foundation.application.LanguageProvider;
import com.fenrotor.digital.foundation.services.networking.ApiService;
import com.fenrotor.digital.foundation.services.networking.AppSessionService;
import com.fenrotor.digital.foundation.util.UserToken;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final ApiModule module;

  private final Provider<AppSessionService> appSessionServiceProvider;

  private final Provider<UserToken> userTokenProvider;

  private final Provider<LanguageProvider> languageProviderProvider;

  private final Provider<Boolean> isDebugProvider;

  public ApiModule_ProvideApiServiceFactory(
      ApiModule module,
      Provider<AppSessionService> appSessionServiceProvider,
      Provider<UserToken> userTokenProvider,
      Provider<LanguageProvider> languageProviderProvider,
      Provider<Boolean> isDebugProvider) {
    this.module = module;
    this.appSessionServiceProvider = appSessionServiceProvider;
    this.userTokenProvider = userTokenProvider;
    this.languageProviderProvider = languageProviderProvider;
    this.isDebugProvider = isDebugProvider;
  }

  @Override
  public ApiService get() {
    return provideApiService(
        module,
        appSessionServiceProvider.get(),
        userTokenProvider.get(),
        languageProviderProvider.get(),
        isDebugProvider.get());
  }

  public static ApiModule_ProvideApiServiceFactory create(
      ApiModule module,
      Provider<AppSessionService> appSessionServiceProvider,
      Provider<UserToken> userTokenProvider,
      Provider<LanguageProvider> languageProviderProvider,
      Provider<Boolean> isDebugProvider) {
    return new ApiModule_ProvideApiServiceFactory(
        module, appSessionServiceProvider, userTokenProvider, languageProviderProvider, isDebugProvider);
  }

  public static ApiService provideApiService(
      ApiModule instance,
      AppSessionService appSessionService,
      UserToken userToken,
      LanguageProvider languageProvider,
      boolean isDebug) {
    return Preconditions.checkNotNull(
        instance.provideApiService(appSessionService, userToken, languageProvider, isDebug),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
