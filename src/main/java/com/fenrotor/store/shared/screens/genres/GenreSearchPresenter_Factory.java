/*
 * Builds GenreSearchPresenter for injection from three providers, one for each constructor
 * argument: search results, API caller and genres view.
 */
package com.fenrotor.store.shared.screens.genres;

import com.fenrotor.store.shared.api.StoreApiCaller;
import com.fenrotor.store.shared.models.domain.search.SearchResults;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenreSearchPresenter_Factory implements Factory<GenreSearchPresenter> {
  private final Provider<SearchResults> searchResultsProvider;

  private final Provider<StoreApiCaller> apiCallerProvider;

  private final Provider<GenresView> genresViewProvider;

  public GenreSearchPresenter_Factory(Provider<SearchResults> searchResultsProvider,
      Provider<StoreApiCaller> apiCallerProvider, Provider<GenresView> genresViewProvider) {
    this.searchResultsProvider = searchResultsProvider;
    this.apiCallerProvider = apiCallerProvider;
    this.genresViewProvider = genresViewProvider;
  }

  /**
   * Each call draws one value from every provider, so whether the results object or the view is
   * shared between presenters depends on how those providers are scoped.
   */
  @Override
  public GenreSearchPresenter get() {
    return newInstance(searchResultsProvider.get(), apiCallerProvider.get(), genresViewProvider.get());
  }

  /**
   * Wraps the providers without drawing from them; values are fetched only when get() runs.
   */
  public static GenreSearchPresenter_Factory create(
      Provider<SearchResults> searchResultsProvider, Provider<StoreApiCaller> apiCallerProvider,
      Provider<GenresView> genresViewProvider) {
    return new GenreSearchPresenter_Factory(searchResultsProvider, apiCallerProvider, genresViewProvider);
  }

  /**
   * Calls the constructor directly, for callers that already hold the three dependencies.
   */
  public static GenreSearchPresenter newInstance(SearchResults searchResults,
      StoreApiCaller apiCaller, GenresView genresView) {
    return new GenreSearchPresenter(searchResults, apiCaller, genresView);
  }
}
