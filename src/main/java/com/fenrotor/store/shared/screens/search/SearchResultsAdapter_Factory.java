/*
 * Supplies SearchResultsAdapter instances for injection. create returns one shared factory held in
 * a lazily loaded holder class, and each get builds a new adapter.
 */
package com.fenrotor.store.shared.screens.search;

import dagger.internal.Factory;

public final class SearchResultsAdapter_Factory implements Factory<SearchResultsAdapter> {
  @Override
  public SearchResultsAdapter get() {
    return newInstance();
  }

  public static SearchResultsAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchResultsAdapter newInstance() {
    return new SearchResultsAdapter();
  }

  private static final class InstanceHolder {
    private static final SearchResultsAdapter_Factory INSTANCE = new SearchResultsAdapter_Factory();
  }
}
