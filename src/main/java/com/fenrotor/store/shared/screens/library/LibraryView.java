/*
 * Display contract the presenter drives: one method for each screen state, navigation for a chosen
 * movie, and two forms of failure message.
 */
package com.fenrotor.store.shared.screens.library;

import com.fenrotor.store.shared.models.domain.movie.Movie;

public interface LibraryView {
    void displayNotLoggedInState();
    void displayOnlineState(LibraryMovies libraryMoviesByPurchase);
    void displayOfflineState(LibraryMovies libraryMoviesByPurchase);
    void displayEmptyState(boolean isOnline);

    void launchPDP(Movie movie);

    void onFail(int stringResId);
    void onFail(String message);
}
