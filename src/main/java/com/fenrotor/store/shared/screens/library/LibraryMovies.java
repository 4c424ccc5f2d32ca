/*
 * Read-only access to library movies split by purchase type, with filters for finished downloads.
 */
package com.fenrotor.store.shared.screens.library;

import com.fenrotor.store.shared.models.domain.movie.Movie;

import java.util.List;

public interface LibraryMovies {
    boolean isEmpty();
    List<Movie> getOwned();
    List<Movie> getRented();
    List<Movie> getOnlyOwnedAndDownloaded();
    List<Movie> getOnlyRentedAndDownloaded();
}
