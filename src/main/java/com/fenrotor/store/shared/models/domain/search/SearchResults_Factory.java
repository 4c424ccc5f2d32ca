/*
 * Dagger Factory for SearchResults: get resolves the MovieProvider and builds a new SearchResults
 * on every call, while newInstance takes the dependency directly.
 */
package com.fenrotor.store.shared.models.domain.search;

import com.fenrotor.store.shared.models.domain.movie.MovieProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchResults_Factory implements Factory<SearchResults> {
  private final Provider<MovieProvider> movieProvider;

  public SearchResults_Factory(Provider<MovieProvider> movieProvider) {
    this.movieProvider = movieProvider;
  }

  @Override
  public SearchResults get() {
    // Nothing is cached here, so each get returns a separate results list.
    return newInstance(movieProvider.get());
  }

  public static SearchResults_Factory create(Provider<MovieProvider> movieProvider) {
    return new SearchResults_Factory(movieProvider);
  }

  public static SearchResults newInstance(MovieProvider movieProvider) {
    return new SearchResults(movieProvider);
  }
}
