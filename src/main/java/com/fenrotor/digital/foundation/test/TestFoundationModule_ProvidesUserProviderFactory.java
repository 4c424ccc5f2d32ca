/*
 * Turns TestFoundationModule.providesUserProvider into a Dagger factory. Each get goes through the
 * static method, which calls the module and returns whatever UserProvider that call creates.
 */
package com.fenrotor.digital.foundation.test;

import com.fenrotor.digital.foundation.models.domain.account.user.UserProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class TestFoundationModule_ProvidesUserProviderFactory implements Factory<UserProvider> {
  private final TestFoundationModule module;

  public TestFoundationModule_ProvidesUserProviderFactory(TestFoundationModule module) {
    this.module = module;
  }

  @Override
  public UserProvider get() {
    return providesUserProvider(module);
  }

  public static TestFoundationModule_ProvidesUserProviderFactory create(TestFoundationModule module) {
    return new TestFoundationModule_ProvidesUserProviderFactory(module);
  }

  public static UserProvider providesUserProvider(TestFoundationModule instance) {
    // A null result throws a NullPointerException with this message, because the module method is
    // not marked @Nullable.
    return Preconditions.checkNotNull(instance.providesUserProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
