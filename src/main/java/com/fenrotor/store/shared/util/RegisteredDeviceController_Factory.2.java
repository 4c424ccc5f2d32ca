package com.fenrotor.store.shared.util;

import android.content.Context;

import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.digital.foundation.util.Secure;
import com.fenrotor.store.shared.api.StoreApiCaller;
import com.fenrotor.store.shared.models.domain.user.StoreUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisteredDeviceController_Factory implements Factory<RegisteredDeviceController> {
  private final Provider<Secure> secureProvider;

  private final Provider<Context> contextProvider;

  private final Provider<StoreApiCaller> apiCallerProvider;

  private final Provider<StoreUserProvider> userProvider;

  private final Provider<ErrorLogger> errorLoggerProvider;

  public RegisteredDeviceController_Factory(
      Provider<Secure> secureProvider,
      Provider<Context> contextProvider,
      Provider<StoreApiCaller> apiCallerProvider,
      Provider<StoreUserProvider> userProvider,
      Provider<ErrorLogger> errorLoggerProvider) {
    this.secureProvider = secureProvider;
    this.contextProvider = contextProvider;
    this.apiCallerProvider = apiCallerProvider;
    this.userProvider = userProvider;
    this.errorLoggerProvider = errorLoggerProvider;
  }

  @Override
  public RegisteredDeviceController get() {
    return newInstance(secureProvider.get(), contextProvider.get(), apiCallerProvider.get(), userProvider.get(), errorLoggerProvider.get());
  }

  public static RegisteredDeviceController_Factory create(
      Provider<Secure> secureProvider,
      Provider<Context> contextProvider,
      Provider<StoreApiCaller> apiCallerProvider,
      Provider<StoreUserProvider> userProvider,
      Provider<ErrorLogger> errorLoggerProvider) {
    return new RegisteredDeviceController_Factory(secureProvider, contextProvider, apiCallerProvider, userProvider, errorLoggerProvider);
  }

  public static RegisteredDeviceController newInstance(Secure secure, Context context,
      StoreApiCaller apiCaller, StoreUserProvider userProvider, ErrorLogger errorLogger) {
    return new RegisteredDeviceController(secure, context, apiCaller, userProvider, errorLogger);
  }
}
