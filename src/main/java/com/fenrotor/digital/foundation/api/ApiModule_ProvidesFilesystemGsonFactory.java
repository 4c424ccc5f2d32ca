/*
 * Supplies a Gson from ApiModule.providesFilesystemGson, which needs no inputs; each get() calls
 * the module again, and a null result throws a NullPointerException. It is a separate binding from
 * the Gson that is built with an ErrorLogger.
 */
package com.fenrotor.digital.foundation.api;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvidesFilesystemGsonFactory implements Factory<Gson> {
  private final ApiModule module;

  public ApiModule_ProvidesFilesystemGsonFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return providesFilesystemGson(module);
  }

  public static ApiModule_ProvidesFilesystemGsonFactory create(ApiModule module) {
    return new ApiModule_ProvidesFilesystemGsonFactory(module);
  }

  public static Gson providesFilesystemGson(ApiModule instance) {
    return Preconditions.checkNotNull(
        instance.providesFilesystemGson(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
