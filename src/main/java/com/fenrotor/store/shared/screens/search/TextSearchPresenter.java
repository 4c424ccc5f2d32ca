/*
 * Specialises the paged search for free-text queries, sending the parameters under the "query" key
 * through StoreApiCaller. Product-detail launches and search-overlay display go through MainView.
 * The overlay opens only while NetworkStateTracker reports the device online.
 */
package com.fenrotor.store.shared.screens.search;

import com.fenrotor.digital.foundation.application.network.NetworkStateTracker;
import com.fenrotor.store.shared.api.StoreApiCaller;
import com.fenrotor.store.shared.main.MainView;
import com.fenrotor.store.shared.models.domain.movie.Movie;
import com.fenrotor.store.shared.models.domain.search.SearchResults;

import java.util.Map;

import javax.inject.Inject;

public class TextSearchPresenter extends SearchPresenter {
    private final MainView mainView;
    private final NetworkStateTracker networkStateTracker;

    @Inject
    TextSearchPresenter(SearchResults searchResults, StoreApiCaller apiCaller, MainView mainView, NetworkStateTracker networkStateTracker) {
        super(searchResults, apiCaller);
        this.mainView = mainView;
        this.networkStateTracker = networkStateTracker;
    }

    @Override
    protected void launchPDP(Movie movie) {
        mainView.launchPDP(movie);
    }

    public boolean onExpand() {
        // Returns true only when online and the overlay was shown. Offline, it shows the
        // no-connection message and returns false.
        if (networkStateTracker.isOnline()) {
            mainView.showSearchOverlay();
            return true;
        } else {
            mainView.showNoConnectionMessage();
            return false;
        }
    }

    public boolean onCollapse() {
        mainView.hideSearchOverlay();
        return true;
    }

    @Override
    protected void performSearch(Map<String, String> params, String query) {
        // Successes go to receiveResults, which filters out stale queries. Any failure shows the
        // no-results message for the query captured when the request was made.
        apiCaller.search(params,
                this::receiveResults,
                (unused) -> searchView.noResultsFound(query));
    }

    @Override
    protected String getQueryName() {
        return "query";
    }
}
