/*
 * Lists what a search presenter tells its results view: new results, no results, all loaded,
 * search started, and reset to the idle hint.
 */
package com.fenrotor.store.shared.screens.search;

import com.fenrotor.store.shared.models.domain.search.SearchResults;

public interface SearchResultsView {
    void setPresenter(SearchPresenter presenter);

    void displayResults(SearchResults searchResults);

    void noResultsFound(String query);

    void allResultsFound();

    void onSearchStarted();

    void reset();
}
