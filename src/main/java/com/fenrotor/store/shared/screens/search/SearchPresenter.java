/*
 * Runs paged catalogue searches and feeds the results to a SearchResultsView. beginSearch clears
 * the shared SearchResults, sets page 1 and builds the request parameters. A subclass sends them
 * through its own performSearch and hands the response back to receiveResults, which appends it
 * and picks the view callback. The searching flag blocks nextPage while a request is outstanding.
 * setSearchView must run before any search or clear call, because those methods use searchView
 * directly.
 */
package com.fenrotor.store.shared.screens.search;

import com.fenrotor.store.shared.R;
import com.fenrotor.store.shared.api.StoreApiCaller;
import com.fenrotor.store.shared.models.api.search.SearchResponse;
import com.fenrotor.store.shared.models.domain.movie.Movie;
import com.fenrotor.store.shared.models.domain.search.SearchResults;

import java.util.HashMap;
import java.util.Map;

public abstract class SearchPresenter {
    protected final StoreApiCaller apiCaller;
    protected SearchResultsView searchView;

    private String query;
    private int page;

    private final SearchResults searchResults;

    /**
     * Set when a request is built and cleared once a response is accepted in receiveResults, so
     * repeated adapter-driven nextPage calls cannot request the same page twice.
     */
    private boolean searching;

    private SortType sortType = SortType.POPULAR;

    protected SearchPresenter(SearchResults searchResults, StoreApiCaller apiCaller) {
        this.searchResults = searchResults;
        this.apiCaller = apiCaller;
    }

    public void setSearchView(SearchResultsView searchView) {
        this.searchView = searchView;
        searchView.setPresenter(this);
    }

    /**
     * Only stored here; the new order reaches the server on the next performSearch, so an already
     * loaded list stays in its old order until a new search or page.
     */
    public void setSortType(SortType sortType) {
        this.sortType = sortType;
    }

    public void clear() {
        searchResults.clear();
        searchView.displayResults(searchResults);
        searchView.reset();
    }

    public void beginSearch(String query) {
        searchView.onSearchStarted();
        searchResults.clear();
        this.query = query;
        page = 1;
        performSearch();
    }

    void nextPage() {
        if (!searching && !searchResults.isComplete()) {
            page++;

            performSearch();
        }
    }

    private void performSearch() {
        searching = true;
        HashMap<String, String> params = new HashMap<>(2);
        params.put("page", String.valueOf(page));
        params.put("sortBy", sortType.getQueryParam());
        params.put(getQueryName(), query);
        performSearch(params, query);
    }

    protected void receiveResults(SearchResponse results) {
        String originalQuery = results.getOriginalQuery();
        // For example, after the query changes from "a" to "ab", a late reply for "a" must not be
        // appended to the "ab" list. A null originalQuery is accepted as current.
        if (originalQuery != null && !query.equals(originalQuery)) {
            // This is no longer the correct result set
            return;
        }

        searchResults.addResults(results);
        if (searchResults.getTotalRecordCount() == 0) {
            searchView.noResultsFound(query);
        } else {
            searchView.displayResults(searchResults);
            // For example, 48 total and 48 loaded after the second page means nothing is left, so
            // the view can drop its loading row.
            if (searchResults.getTotalRecordCount() == searchResults.getLoadedRecordCount()) {
                searchView.allResultsFound();
            }
        }

        searching = false;
    }

    protected abstract String getQueryName();
    protected abstract void launchPDP(Movie movie);
    protected abstract void performSearch(Map<String, String> params, String query);

    public enum SortType {
        POPULAR(R.string.popular, ""), NEWEST(R.string.newest, "DateNO");

        private final int labelRes;
        private final String queryParam;

        SortType(int labelRes, String queryParam) {
            this.labelRes = labelRes;
            this.queryParam = queryParam;
        }

        public int getLabelRes() {
            return labelRes;
        }

        public String getQueryParam() {
            return queryParam;
        }
    }
}
