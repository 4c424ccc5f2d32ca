/*
 * Screen operations for the main view: show or hide the search overlay, launch a movie, report no
 * connection.
 */
package com.fenrotor.store.shared.main;

import com.fenrotor.store.shared.models.domain.movie.Movie;

public interface MainView {

  void hideSearchOverlay();

  void launchPDP(Movie movie);

  void showNoConnectionMessage();

  void showSearchOverlay();
}
