/*
 * Supplies an ApiCaller from TestApiModule.provideApiCaller, which takes no inputs. Nothing is
 * cached: each get() calls the module again. The static method can be used without a factory
 * instance and throws a NullPointerException with the message shown if the module returns null.
 */
package com.fenrotor.digital.foundation.api;

import com.fenrotor.digital.foundation.services.networking.ApiCaller;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestApiModule_ProvideApiCallerFactory implements Factory<ApiCaller> {
  private final TestApiModule module;

  public TestApiModule_ProvideApiCallerFactory(TestApiModule module) {
    this.module = module;
  }

  @Override
  public ApiCaller get() {
    return provideApiCaller(module);
  }

  public static TestApiModule_ProvideApiCallerFactory create(TestApiModule module) {
    return new TestApiModule_ProvideApiCallerFactory(module);
  }

  public static ApiCaller provideApiCaller(TestApiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideApiCaller(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
