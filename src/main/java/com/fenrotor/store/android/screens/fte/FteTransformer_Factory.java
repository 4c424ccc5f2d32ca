/*
 * Supplies FteTransformer instances for injection; the factory is a single shared object, while
 * each get() builds a new transformer.
 */
package com.fenrotor.store.android.screens.fte;

import dagger.internal.Factory;

public final class FteTransformer_Factory implements Factory<FteTransformer> {
  @Override
  public FteTransformer get() {
    return newInstance();
  }

  public static FteTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FteTransformer newInstance() {
    return new FteTransformer();
  }

  /**
   * The holder class defers creating the shared factory until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final FteTransformer_Factory INSTANCE = new FteTransformer_Factory();
  }
}
