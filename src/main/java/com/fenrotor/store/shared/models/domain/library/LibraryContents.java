/*
 * Models the user's library as owned and rented movie lists built from the server's purchase and
 * rental data; the lists carry @Expose so they can be written to a file and read back. The
 * constructor reuses Movie objects already cached in MovieProvider, updating them with the new
 * info, and saves any new ones there. updateMovieInfo later swaps the stored movies for the
 * current cached instances, and removeDuplicates drops repeated product ids. The query methods
 * return new lists filtered by download state.
 */
package com.fenrotor.store.shared.models.domain.library;

import com.fenrotor.digital.foundation.models.domain.DomainModel;
import com.fenrotor.store.shared.models.api.library.DigitalPurchaseInfo;
import com.fenrotor.store.shared.models.api.library.LibraryContentData;
import com.fenrotor.store.shared.models.api.library.RentalInfo;
import com.fenrotor.store.shared.models.domain.movie.Movie;
import com.fenrotor.store.shared.models.domain.movie.MovieProvider;
import com.fenrotor.store.shared.screens.library.LibraryMovies;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

public class LibraryContents extends DomainModel implements LibraryMovies {
    /**
     * One constant feeds both the constructor and getCurrentVersion so the two always agree.
     */
    private static final int CURRENT_VERSION = 1;

    @Expose
    private final List<Movie> owned;

    @Expose
    private final List<Movie> rented;

    /**
     * Adds one Movie per purchase and per rental in input order; repeated product ids stay until
     * removeDuplicates is called.
     */
    LibraryContents(LibraryContentData contentData, MovieProvider movieProvider) {
        super(CURRENT_VERSION, Completeness.FULL);

        List<DigitalPurchaseInfo> purchaseInfoList = contentData.getPurchases();
        owned = new ArrayList<>(purchaseInfoList.size());
        for (DigitalPurchaseInfo purchaseInfo : purchaseInfoList) {
            // A cached movie is updated in place, so other holders of that same Movie object see
            // the new purchase info; an uncached one is created and saved so later lookups find
            // it.
            Movie movie = movieProvider.getMovieIfCached(purchaseInfo.getProductId());
            if (movie == null) {
                movie = new Movie(purchaseInfo);
                movieProvider.save(movie);
            } else {
                movie.updateWithPurchaseInfo(purchaseInfo);
            }
            owned.add(movie);
        }

        List<RentalInfo> rentalInfoList = contentData.getRentals();
        rented = new ArrayList<>(rentalInfoList.size());
        for (RentalInfo rentalInfo : rentalInfoList) {
            Movie movie = movieProvider.getMovieIfCached(rentalInfo.getProductId());
            if (movie == null) {
                movie = new Movie(rentalInfo);
                movieProvider.save(movie);
            } else {
                movie.updateWithRentalInfo(rentalInfo);
            }
            rented.add(movie);
        }
    }

    /**
     * A library read back from its file holds its own Movie objects; swapping each one for the
     * instance cached in MovieProvider makes the library share state such as download state with
     * the cache. Movies missing from the cache stay as they are, and list sizes never change.
     */
    void updateMovieInfo(MovieProvider movieProvider) {

        ListIterator<Movie> ownedIterator = owned.listIterator();
        while (ownedIterator.hasNext()) {
            Movie libraryMovie = ownedIterator.next();
            Movie cachedMovie = movieProvider.getMovieIfCached(libraryMovie.getProductId());

            if (cachedMovie != null) {
                // set replaces the element without changing the list's structure, so the iterator
                // stays valid.
                ownedIterator.set(cachedMovie);
            }
        }

        ListIterator<Movie> rentedIterator = rented.listIterator();
        while (rentedIterator.hasNext()) {
            Movie libraryMovie = rentedIterator.next();
            Movie cachedMovie = movieProvider.getMovieIfCached(libraryMovie.getProductId());

            if (cachedMovie != null) {
                rentedIterator.set(cachedMovie);
            }
        }
    }

    void removeDuplicates() {
        // One set is shared across both lists and owned is processed first, so a product that is
        // both owned and rented stays only in owned. Example: owned [5,7,5] and rented [7,9]
        // become owned [5,7] and rented [9].
        HashSet<Integer> movieSet = new HashSet<>(owned.size() + rented.size());
        removeDuplicates(movieSet, owned);
        removeDuplicates(movieSet, rented);
    }

    private void removeDuplicates(
            Set<Integer> movieSet, List<Movie> movies) {

        Iterator<Movie> iterator = movies.iterator();
        while (iterator.hasNext()) {
            Movie movie = iterator.next();
            Integer movieId = movie.getProductId();

            if (movieSet.contains(movieId)) {
                // Removing through the iterator avoids a ConcurrentModificationException during
                // the loop.
                iterator.remove();
            } else {
                movieSet.add(movieId);
            }
        }
    }

    @Override
    public List<Movie> getOwned() {
        // Returns a copy so callers cannot reorder or shrink the internal list; the Movie objects
        // are still shared.
        List<Movie> clone = new ArrayList<>(owned);
        return clone;
    }

    @Override
    public List<Movie> getRented() {
        List<Movie> clone = new ArrayList<>(rented);
        return clone;
    }

    @Override
    public List<Movie> getOnlyOwnedAndDownloaded() {
        return getOnlyDownloaded(owned);
    }

    @Override
    public List<Movie> getOnlyRentedAndDownloaded() {
        return getOnlyDownloaded(rented);
    }

    /**
     * Only movies whose download state is COMPLETE count; the result is always a new list and is
     * empty when none match.
     */
    private List<Movie> getOnlyDownloaded(List<Movie> allMovies) {
        List<Movie> foundMovies = new ArrayList<>(0);

        for(Movie movie : allMovies) {
            if (movie.getDownloadState() == Movie.DownloadState.COMPLETE) {
                foundMovies.add(movie);
            }
        }
        return foundMovies;
    }

    @Override
    public boolean isEmpty() {
        return owned.isEmpty() && rented.isEmpty();
    }

    @Override
    public boolean equals(Object other) {
        boolean equal = false;

        if (other instanceof LibraryContents
                && super.equals(other)) {

            LibraryContents otherLibrary = (LibraryContents) other;
            equal = areObjectsEqual(owned, otherLibrary.owned)
                    && areObjectsEqual(rented, otherLibrary.rented);
        }

        return equal;
    }

    /**
     * @return The total number of downloaded movies the user has.
     */
    public int getCountOfDownloadedMovies() {
        return getOnlyOwnedAndDownloaded().size() + getOnlyRentedAndDownloaded().size();
    }

    /**
     * @return A list of all downloaded movies the user has.
     */
    public List<Movie> getListOfDownloadedMovies() {
        // getOnlyOwnedAndDownloaded returns a fresh list, so addAll does not touch owned; owned
        // downloads come first, then rented ones.
        List<Movie> downloadedMovies = getOnlyOwnedAndDownloaded();
        downloadedMovies.addAll(getOnlyRentedAndDownloaded());
        return downloadedMovies;
    }

    @Override
    protected int getCurrentVersion() {
        return CURRENT_VERSION;
    }
}
