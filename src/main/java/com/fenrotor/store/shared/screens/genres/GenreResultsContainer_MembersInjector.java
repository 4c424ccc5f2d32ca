/*
 * Fills GenreResultsContainer's adapter field, taking one value from the provider on each
 * injectMembers call. injectAdapter writes the field directly, which compiles because the field is
 * package-private and both classes share a package.
 */
package com.fenrotor.store.shared.screens.genres;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenreResultsContainer_MembersInjector implements MembersInjector<GenreResultsContainer> {
  private final Provider<GenreResultsAdapter> adapterProvider;

  public GenreResultsContainer_MembersInjector(Provider<GenreResultsAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<GenreResultsContainer> create(
      Provider<GenreResultsAdapter> adapterProvider) {
    return new GenreResultsContainer_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(GenreResultsContainer instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(GenreResultsContainer instance, GenreResultsAdapter adapter) {
    instance.adapter = adapter;
  }
}
