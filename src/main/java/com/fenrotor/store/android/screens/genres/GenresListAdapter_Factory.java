/*
 * Supplies GenresListAdapter to Dagger. Each get() builds a new adapter, while create() returns
 * one shared factory, which the nested holder builds lazily on first use.
 */
package com.fenrotor.store.android.screens.genres;

import dagger.internal.Factory;

public final class GenresListAdapter_Factory implements Factory<GenresListAdapter> {
  @Override
  public GenresListAdapter get() {
    return newInstance();
  }

  public static GenresListAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GenresListAdapter newInstance() {
    return new GenresListAdapter();
  }

  private static final class InstanceHolder {
    private static final GenresListAdapter_Factory INSTANCE = new GenresListAdapter_Factory();
  }
}
