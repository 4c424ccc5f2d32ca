package com.fenrotor.digital.foundation.api;

import android.content.Context;

import com.fenrotor.digital.foundation.services.networking.ApiService;
import com.fenrotor.digital.foundation.services.networking.UserTokenProvider;
import com.fenrotor.digital.foundation.services.user.UserService;
import com.fenrotor.digital.foundation.util.ErrorLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideUserServiceFactory implements Factory<UserService> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ConnectEndpoints> connectApiProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<UserTokenProvider> userTokenProvider;

  private final Provider<ErrorLogger> errorLoggerProvider;

  public ApiModule_ProvideUserServiceFactory(
      ApiModule module,
      Provider<Context> contextProvider,
      Provider<ConnectEndpoints> connectApiProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<UserTokenProvider> userTokenProvider,
      Provider<ErrorLogger> errorLoggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.connectApiProvider = connectApiProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.userTokenProvider = userTokenProvider;
    this.errorLoggerProvider = errorLoggerProvider;
  }

  @Override
  public UserService get() {
    return provideUserService(
        module,
        contextProvider.get(),
        connectApiProvider.get(),
        apiServiceProvider.get(),
        userTokenProvider.get(),
        errorLoggerProvider.get());
  }

  public static ApiModule_ProvideUserServiceFactory create(
      ApiModule module,
      Provider<Context> contextProvider,
      Provider<ConnectEndpoints> connectApiProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<UserTokenProvider> userTokenProvider,
      Provider<ErrorLogger> errorLoggerProvider) {
    return new ApiModule_ProvideUserServiceFactory(
        module, contextProvider, connectApiProvider, apiServiceProvider, userTokenProvider, errorLoggerProvider);
  }

  public static UserService provideUserService(
      ApiModule instance,
      Context context,
      ConnectEndpoints connectApi,
      ApiService apiService,
      UserTokenProvider userTokenProvider,
      ErrorLogger errorLogger) {
    return Preconditions.checkNotNull(
        instance.provideUserService(context, connectApi, apiService, userTokenProvider, errorLogger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
