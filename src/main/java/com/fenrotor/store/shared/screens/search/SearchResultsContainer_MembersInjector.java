/*
 * Fills the package-visible adapter field of a SearchResultsContainer. injectMembers takes one
 * adapter from the provider on each call and hands it to injectAdapter, which writes the field
 * directly. create just wraps the provider.
 */
package com.fenrotor.store.shared.screens.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultsContainer_MembersInjector implements MembersInjector<SearchResultsContainer> {
  private final Provider<SearchResultsAdapter> adapterProvider;

  public SearchResultsContainer_MembersInjector(Provider<SearchResultsAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SearchResultsContainer> create(
      Provider<SearchResultsAdapter> adapterProvider) {
    return new SearchResultsContainer_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(SearchResultsContainer instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(SearchResultsContainer instance, SearchResultsAdapter adapter) {
    instance.adapter = adapter;
  }
}
