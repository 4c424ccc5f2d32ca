/*
 * Supplies the production flag from TestApiModule.isProd as a boxed Boolean and calls the module
 * on every get(); a null from the module throws a NullPointerException instead of being returned.
 */
package com.fenrotor.digital.foundation.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestApiModule_IsProdFactory implements Factory<Boolean> {
  private final TestApiModule module;

  public TestApiModule_IsProdFactory(TestApiModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return isProd(module);
  }

  public static TestApiModule_IsProdFactory create(TestApiModule module) {
    return new TestApiModule_IsProdFactory(module);
  }

  public static Boolean isProd(TestApiModule instance) {
    return Preconditions.checkNotNull(
        instance.isProd(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
