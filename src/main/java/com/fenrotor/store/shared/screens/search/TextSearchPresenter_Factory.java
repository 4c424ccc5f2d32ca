/*
 * Builds TextSearchPresenter instances for injection from four providers of its dependencies. The
 * constructor and create only store the providers, so nothing is resolved until get runs. Each get
 * then asks every provider for a value and passes the values to newInstance in constructor order.
 * newInstance can call the package-private constructor because it is in the same package, and it
 * can also be called directly with ready-made dependencies.
 */
package com.fenrotor.store.shared.screens.search;

import com.fenrotor.digital.foundation.application.network.NetworkStateTracker;
import com.fenrotor.store.shared.api.StoreApiCaller;
import com.fenrotor.store.shared.main.MainView;
import com.fenrotor.store.shared.models.domain.search.SearchResults;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextSearchPresenter_Factory implements Factory<TextSearchPresenter> {
  private final Provider<SearchResults> searchResultsProvider;

  private final Provider<StoreApiCaller> apiCallerProvider;

  private final Provider<MainView> mainViewProvider;

  private final Provider<NetworkStateTracker> networkStateTrackerProvider;

  public TextSearchPresenter_Factory(
      Provider<SearchResults> searchResultsProvider,
      Provider<StoreApiCaller> apiCallerProvider,
      Provider<MainView> mainViewProvider,
      Provider<NetworkStateTracker> networkStateTrackerProvider) {
    this.searchResultsProvider = searchResultsProvider;
    this.apiCallerProvider = apiCallerProvider;
    this.mainViewProvider = mainViewProvider;
    this.networkStateTrackerProvider = networkStateTrackerProvider;
  }

  @Override
  public TextSearchPresenter get() {
    // Provider values are fetched on every call, so whether presenters share a SearchResults
    // depends on how that provider is scoped.
    return newInstance(
        searchResultsProvider.get(),
        apiCallerProvider.get(),
        mainViewProvider.get(),
        networkStateTrackerProvider.get());
  }

  public static TextSearchPresenter_Factory create(
      Provider<SearchResults> searchResultsProvider,
      Provider<StoreApiCaller> apiCallerProvider,
      Provider<MainView> mainViewProvider,
      Provider<NetworkStateTracker> networkStateTrackerProvider) {
    return new TextSearchPresenter_Factory(
        searchResultsProvider,
        apiCallerProvider,
        mainViewProvider,
        networkStateTrackerProvider);
  }

  public static TextSearchPresenter newInstance(
      SearchResults searchResults,
      StoreApiCaller apiCaller,
      MainView mainView,
      NetworkStateTracker networkStateTracker) {
    return new TextSearchPresenter(searchResults, apiCaller, mainView, networkStateTracker);
  }
}
