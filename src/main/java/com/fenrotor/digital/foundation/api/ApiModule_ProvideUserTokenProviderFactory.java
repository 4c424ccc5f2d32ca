/*
 * Supplies a UserTokenProvider from ApiModule.provideUserTokenProvider, which takes no inputs, so
 * the factory holds only the module. Every get() calls the module afresh, and the static method
 * turns a null result into an immediate NullPointerException.
 */
package com.fenrotor.digital.foundation.api;

import com.fenrotor.digital.foundation.services.networking.UserTokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideUserTokenProviderFactory
    implements Factory<UserTokenProvider> {
  /**
   * The module whose provider method is invoked; it is stored as given and not null-checked here.
   */
  private final ApiModule module;

  public ApiModule_ProvideUserTokenProviderFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public UserTokenProvider get() {
    return provideUserTokenProvider(module);
  }

  public static ApiModule_ProvideUserTokenProviderFactory create(ApiModule module) {
    return new ApiModule_ProvideUserTokenProviderFactory(module);
  }

  public static UserTokenProvider provideUserTokenProvider(ApiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideUserTokenProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
