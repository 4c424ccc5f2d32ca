/*
 * Turns TestFoundationModule.provideIsProd into a Dagger factory of Boolean, reading the flag from
 * the module on every get.
 */
package com.fenrotor.digital.foundation.test;

import dagger.internal.Factory;

@SuppressWarnings("all")
public final class TestFoundationModule_ProvideIsProdFactory implements Factory<Boolean> {
  private final TestFoundationModule module;

  public TestFoundationModule_ProvideIsProdFactory(TestFoundationModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // The primitive boolean is boxed to Boolean here. No null check is needed, because a primitive
    // cannot be null.
    return provideIsProd(module);
  }

  public static TestFoundationModule_ProvideIsProdFactory create(TestFoundationModule module) {
    return new TestFoundationModule_ProvideIsProdFactory(module);
  }

  public static boolean provideIsProd(TestFoundationModule instance) {
    return instance.provideIsProd();
  }
}
