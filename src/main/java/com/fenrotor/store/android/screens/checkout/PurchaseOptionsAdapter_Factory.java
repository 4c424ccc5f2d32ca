/*
 * Supplies PurchaseOptionsAdapter instances. create() always returns one shared factory, while
 * get() and newInstance() build a new adapter on every call.
 */
package com.fenrotor.store.android.screens.checkout;

import dagger.internal.Factory;

public final class PurchaseOptionsAdapter_Factory implements Factory<PurchaseOptionsAdapter> {
  @Override
  public PurchaseOptionsAdapter get() {
    return newInstance();
  }

  public static PurchaseOptionsAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PurchaseOptionsAdapter newInstance() {
    return new PurchaseOptionsAdapter();
  }

  /**
   * The nested class delays creating the shared factory until create() first reads INSTANCE, and
   * the JVM's class initialisation makes that creation happen only once.
   */
  private static final class InstanceHolder {
    private static final PurchaseOptionsAdapter_Factory INSTANCE = new PurchaseOptionsAdapter_Factory();
  }
}
