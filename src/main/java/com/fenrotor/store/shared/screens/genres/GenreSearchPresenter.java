/*
 * Specializes the shared search presenter for genre browsing. Searches go to the API caller's
 * genre search, and a chosen movie is handed to the genres view. On success the results flow into
 * the inherited receiveResults. On failure the search view is told that nothing was found for the
 * searched value.
 */
package com.fenrotor.store.shared.screens.genres;

import com.fenrotor.store.shared.api.StoreApiCaller;
import com.fenrotor.store.shared.models.domain.movie.Movie;
import com.fenrotor.store.shared.models.domain.search.SearchResults;
import com.fenrotor.store.shared.screens.search.SearchPresenter;

import java.util.Map;

import javax.inject.Inject;

public class GenreSearchPresenter extends SearchPresenter {
    private final GenresView genresView;

    @Inject
    GenreSearchPresenter(
            SearchResults searchResults,
            StoreApiCaller apiCaller,
            GenresView genresView) {

        super(searchResults, apiCaller);

        this.genresView = genresView;
    }

    @Override
    protected void launchPDP(Movie movie) {
        genresView.launchPDP(movie);
    }

    @Override
    protected void performSearch(Map<String, String> query, String value) {
        final GenreSearchPresenter presenter = this;
        // The query map goes to the API, while the error path reports only the plain value string
        // to the search view.
        apiCaller.searchGenre(query,
                success -> presenter.receiveResults(success),
                error -> searchView.noResultsFound(value));
    }

    @Override
    protected String getQueryName() {
        return "[0].Value";
    }
}
