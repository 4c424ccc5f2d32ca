/*
 * Supplies a Boolean from FoundationModule's provideIsDebug method, which returns a primitive
 * boolean.
 */
package com.fenrotor.digital.foundation.application;

import dagger.internal.Factory;

public final class FoundationModule_ProvideIsDebugFactory implements Factory<Boolean> {
  private final FoundationModule module;

  public FoundationModule_ProvideIsDebugFactory(FoundationModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // The primitive result is autoboxed into a Boolean here.
    return provideIsDebug(module);
  }

  public static FoundationModule_ProvideIsDebugFactory create(FoundationModule module) {
    return new FoundationModule_ProvideIsDebugFactory(module);
  }

  /**
   * No null check is needed because a primitive boolean cannot be null.
   */
  public static boolean provideIsDebug(FoundationModule instance) {
    return instance.provideIsDebug();
  }
}
