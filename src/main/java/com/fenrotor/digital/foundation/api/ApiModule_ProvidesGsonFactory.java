/*
 * Supplies the Gson that the Retrofit bindings use, built by ApiModule.providesGson with an
 * ErrorLogger resolved on each get(). In DaggerApiComponent it is wrapped in DoubleCheck, so this
 * Gson is created once and shared by the connect, API and subscription Retrofit instances.
 */
package com.fenrotor.digital.foundation.api;

import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvidesGsonFactory implements Factory<Gson> {
  private final ApiModule module;

  private final Provider<ErrorLogger> errorLoggerProvider;

  public ApiModule_ProvidesGsonFactory(
      ApiModule module, Provider<ErrorLogger> errorLoggerProvider) {
    this.module = module;
    this.errorLoggerProvider = errorLoggerProvider;
  }

  @Override
  public Gson get() {
    return providesGson(module, errorLoggerProvider.get());
  }

  public static ApiModule_ProvidesGsonFactory create(
      ApiModule module, Provider<ErrorLogger> errorLoggerProvider) {
    return new ApiModule_ProvidesGsonFactory(module, errorLoggerProvider);
  }

  /**
   * Rejects a null Gson from the module with a NullPointerException.
   */
  public static Gson providesGson(ApiModule instance, ErrorLogger errorLogger) {
    return Preconditions.checkNotNull(
        instance.providesGson(errorLogger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
