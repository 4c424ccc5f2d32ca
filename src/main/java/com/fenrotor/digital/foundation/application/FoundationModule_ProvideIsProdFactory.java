/*
 * Supplies a Boolean from FoundationModule's provideIsProd method, which returns a primitive
 * boolean.
 */
package com.fenrotor.digital.foundation.application;

import dagger.internal.Factory;

public final class FoundationModule_ProvideIsProdFactory implements Factory<Boolean> {
  private final FoundationModule module;

  public FoundationModule_ProvideIsProdFactory(FoundationModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // Autoboxing turns the primitive into the Boolean that the Factory type needs.
    return provideIsProd(module);
  }

  public static FoundationModule_ProvideIsProdFactory create(FoundationModule module) {
    return new FoundationModule_ProvideIsProdFactory(module);
  }

  /**
   * A primitive cannot be null, so there is no checkNotNull here.
   */
  public static boolean provideIsProd(FoundationModule instance) {
    return instance.provideIsProd();
  }
}
