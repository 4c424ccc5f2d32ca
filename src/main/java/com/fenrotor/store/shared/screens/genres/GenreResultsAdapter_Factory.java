/*
 * Supplies GenreResultsAdapter for injection; each get() builds a new adapter through the
 * no-argument constructor, while create() returns one shared factory held in a lazily loaded
 * holder class.
 */
package com.fenrotor.store.shared.screens.genres;

import dagger.internal.Factory;

public final class GenreResultsAdapter_Factory implements Factory<GenreResultsAdapter> {
  @Override
  public GenreResultsAdapter get() {
    return newInstance();
  }

  public static GenreResultsAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GenreResultsAdapter newInstance() {
    return new GenreResultsAdapter();
  }

  private static final class InstanceHolder {
    private static final GenreResultsAdapter_Factory INSTANCE = new GenreResultsAdapter_Factory();
  }
}
