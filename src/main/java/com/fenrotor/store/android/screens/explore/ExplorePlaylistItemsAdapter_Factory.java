/*
 * Supplies ExplorePlaylistItemsAdapter instances for dependency injection. create returns one
 * shared factory, held in a nested class so it is built on first use, and each get returns a new
 * adapter.
 */
package com.fenrotor.store.android.screens.explore;

import dagger.internal.Factory;

public final class ExplorePlaylistItemsAdapter_Factory implements Factory<ExplorePlaylistItemsAdapter> {
  @Override
  public ExplorePlaylistItemsAdapter get() {
    return newInstance();
  }

  public static ExplorePlaylistItemsAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExplorePlaylistItemsAdapter newInstance() {
    return new ExplorePlaylistItemsAdapter();
  }

  private static final class InstanceHolder {
    private static final ExplorePlaylistItemsAdapter_Factory INSTANCE = new ExplorePlaylistItemsAdapter_Factory();
  }
}
