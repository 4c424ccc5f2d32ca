/*
 * Builds ExploreModulesAdapter instances for dependency injection. get asks the provider for an
 * ExploreComponent at call time and passes it to the constructor, so each get returns a new
 * adapter.
 */
package com.fenrotor.store.android.screens.explore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExploreModulesAdapter_Factory implements Factory<ExploreModulesAdapter> {
  private final Provider<ExploreComponent> exploreComponentProvider;

  public ExploreModulesAdapter_Factory(Provider<ExploreComponent> exploreComponentProvider) {
    this.exploreComponentProvider = exploreComponentProvider;
  }

  @Override
  public ExploreModulesAdapter get() {
    return newInstance(exploreComponentProvider.get());
  }

  public static ExploreModulesAdapter_Factory create(
      Provider<ExploreComponent> exploreComponentProvider) {
    return new ExploreModulesAdapter_Factory(exploreComponentProvider);
  }

  /**
   * Builds an adapter directly from a given component, without going through a provider.
   */
  public static ExploreModulesAdapter newInstance(ExploreComponent exploreComponent) {
    return new ExploreModulesAdapter(exploreComponent);
  }
}
