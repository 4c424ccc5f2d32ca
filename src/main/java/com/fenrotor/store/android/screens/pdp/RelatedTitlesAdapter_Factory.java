/*
 * Supplies RelatedTitlesAdapter instances for Dagger: get builds a new adapter on each call, while
 * create always returns one shared factory instance.
 */
package com.fenrotor.store.android.screens.pdp;

import dagger.internal.Factory;

public final class RelatedTitlesAdapter_Factory implements Factory<RelatedTitlesAdapter> {
  @Override
  public RelatedTitlesAdapter get() {
    return newInstance();
  }

  public static RelatedTitlesAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RelatedTitlesAdapter newInstance() {
    return new RelatedTitlesAdapter();
  }

  /**
   * Holder class that is loaded on first use, so the single factory is created on demand without
   * locking.
   */
  private static final class InstanceHolder {
    private static final RelatedTitlesAdapter_Factory INSTANCE = new RelatedTitlesAdapter_Factory();
  }
}
