/*
 * Dagger factory for CastContextProvider, which needs no dependencies; every get builds a fresh
 * provider.
 */
package com.fenrotor.store.shared.screens.video;

import dagger.internal.Factory;

public final class CastContextProvider_Factory implements Factory<CastContextProvider> {
  @Override
  public CastContextProvider get() {
    return newInstance();
  }

  public static CastContextProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CastContextProvider newInstance() {
    return new CastContextProvider();
  }

  /**
   * Holder idiom: INSTANCE is created when create first touches this class, and JVM class
   * initialization makes that happen once.
   */
  private static final class InstanceHolder {
    private static final CastContextProvider_Factory INSTANCE = new CastContextProvider_Factory();
  }
}
