/*
 * Turns TestFoundationModule.provideApplication into a Dagger factory. get delegates to the static
 * provideApplication, which calls the module method and rejects a null result.
 */
package com.fenrotor.digital.foundation.test;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class TestFoundationModule_ProvideApplicationFactory implements Factory<Application> {
  private final TestFoundationModule module;

  public TestFoundationModule_ProvideApplicationFactory(TestFoundationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static TestFoundationModule_ProvideApplicationFactory create(TestFoundationModule module) {
    return new TestFoundationModule_ProvideApplicationFactory(module);
  }

  public static Application provideApplication(TestFoundationModule instance) {
    // If the module was built with a null Application, checkNotNull throws a NullPointerException
    // with this message at injection time instead of passing null on.
    return Preconditions.checkNotNull(instance.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
