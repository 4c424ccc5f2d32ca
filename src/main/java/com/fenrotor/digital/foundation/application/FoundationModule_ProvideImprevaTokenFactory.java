/*
 * Supplies a String from FoundationModule's provideImprevaToken method, rejecting null, with no
 * input other than the module.
 */
package com.fenrotor.digital.foundation.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FoundationModule_ProvideImprevaTokenFactory implements Factory<String> {
  private final FoundationModule module;

  public FoundationModule_ProvideImprevaTokenFactory(FoundationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // The token is read from the module again on every call.
    return provideImprevaToken(module);
  }

  public static FoundationModule_ProvideImprevaTokenFactory create(FoundationModule module) {
    return new FoundationModule_ProvideImprevaTokenFactory(module);
  }

  public static String provideImprevaToken(FoundationModule instance) {
    // A null token ends in NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideImprevaToken(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
