package com.fenrotor.store.shared.api;

import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreApiModule_ProvidesStoreGsonFactory implements Factory<Gson> {
  private final StoreApiModule module;

  private final Provider<ErrorLogger> errorLoggerProvider;

  public StoreApiModule_ProvidesStoreGsonFactory(StoreApiModule module,
      Provider<ErrorLogger> errorLoggerProvider) {
    this.module = module;
    this.errorLoggerProvider = errorLoggerProvider;
  }

  @Override
  public Gson get() {
    return providesStoreGson(module, errorLoggerProvider.get());
  }

  public static StoreApiModule_ProvidesStoreGsonFactory create(
      StoreApiModule module, Provider<ErrorLogger> errorLoggerProvider) {
    return new StoreApiModule_ProvidesStoreGsonFactory(module, errorLoggerProvider);
  }

  public static Gson providesStoreGson(StoreApiModule instance, ErrorLogger errorLogger) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesStoreGson(errorLogger));
  }
}
