package com.fenrotor.digital.foundation.api;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.fenrotor.digital.foundation.services.networking.AppSessionService;
import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.digital.foundation.util.Secure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideAppSessionServiceFactory implements Factory<AppSessionService> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ConnectEndpoints> authServiceProvider;

  private final Provider<String> applicationKeyProvider;

  private final Provider<String> userAgentProvider;

  private final Provider<ErrorLogger> errorLoggerProvider;

  private final Provider<Secure> secureProvider;

  private final Provider<Application> applicationProvider;

  public ApiModule_ProvideAppSessionServiceFactory(
      ApiModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ConnectEndpoints> authServiceProvider,
      Provider<String> applicationKeyProvider,
      Provider<String> userAgentProvider,
      Provider<ErrorLogger> errorLoggerProvider,
      Provider<Secure> secureProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.authServiceProvider = authServiceProvider;
    this.applicationKeyProvider = applicationKeyProvider;
    this.userAgentProvider = userAgentProvider;
    this.errorLoggerProvider = errorLoggerProvider;
    this.secureProvider = secureProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppSessionService get() {
    return provideAppSessionService(
        module,
        contextProvider.get(),
        sharedPreferencesProvider.get(),
        authServiceProvider.get(),
        applicationKeyProvider.get(),
        userAgentProvider.get(),
        errorLoggerProvider.get(),
        secureProvider.get(),
        applicationProvider.get());
  }

  public static ApiModule_ProvideAppSessionServiceFactory create(
      ApiModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ConnectEndpoints> authServiceProvider,
      Provider<String> applicationKeyProvider,
      Provider<String> userAgentProvider,
      Provider<ErrorLogger> errorLoggerProvider,
      Provider<Secure> secureProvider,
      Provider<Application> applicationProvider) {
    return new ApiModule_ProvideAppSessionServiceFactory(
        module, contextProvider, sharedPreferencesProvider, authServiceProvider, applicationKeyProvider, userAgentProvider, errorLoggerProvider, secureProvider, applicationProvider);
  }

  public static AppSessionService provideAppSessionService(
      ApiModule instance,
      Context context,
      SharedPreferences sharedPreferences,
      ConnectEndpoints authService,
      String applicationKey,
      String userAgent,
      ErrorLogger errorLogger,
      Secure secure,
      Application application) {
    return Preconditions.checkNotNull(
        instance.provideAppSessionService(context, sharedPreferences, authService, applicationKey, userAgent, errorLogger, secure, application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
