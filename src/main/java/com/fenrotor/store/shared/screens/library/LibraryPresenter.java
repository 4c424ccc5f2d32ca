/*
 * Drives the library screen by watching the signed-in user and the network state. It loads library
 * contents only after the device is confirmed as still registered, then picks the not-logged-in,
 * empty, online or offline display on LibraryView. subscribeForContent starts the user and network
 * subscriptions. A logged-in user update or an online network event calls refreshLibraryContents,
 * whose results arrive in receiveLibraryContents. isOnline holds the last network state seen: it
 * chooses between the online and offline displays, and a change in it forces a fresh load when
 * coming online. teardown ends both the base subscriptions and the library provider's
 * subscription.
 */
package com.fenrotor.store.shared.screens.library;

import com.fenrotor.digital.foundation.application.network.NetworkStateTracker;
import com.fenrotor.digital.foundation.models.domain.ConnectDataUpdate;
import com.fenrotor.digital.foundation.models.domain.DateTime;
import com.fenrotor.digital.foundation.util.ReactiveSubscriber;
import com.fenrotor.store.shared.models.domain.library.LibraryContents;
import com.fenrotor.store.shared.models.domain.library.LibraryContentsProvider;
import com.fenrotor.store.shared.models.domain.movie.Movie;
import com.fenrotor.store.shared.models.domain.user.StoreUser;
import com.fenrotor.store.shared.models.domain.user.StoreUserProvider;
import com.fenrotor.store.shared.util.OnFail;
import com.fenrotor.store.shared.util.RegisteredDeviceController;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class LibraryPresenter extends ReactiveSubscriber {

    private final LibraryView view;

    private final LibraryContentsProvider libraryProvider;
    private final NetworkStateTracker networkStateTracker;
    private final RegisteredDeviceController deviceController;
    private final StoreUserProvider storeUserProvider;

    /**
     * Set from the tracker at construction and updated only in onNetworkStateChange, so comparing
     * against it detects a transition.
     */
    private boolean isOnline;

    @Inject
    LibraryPresenter(CompositeDisposable disposables,
                     LibraryView view,
                     LibraryContentsProvider libraryProvider,
                     NetworkStateTracker networkStateTracker,
                     RegisteredDeviceController deviceController,
                     StoreUserProvider storeUserProvider) {

        super(disposables);
        this.view = view;
        this.libraryProvider = libraryProvider;
        this.networkStateTracker = networkStateTracker;
        this.deviceController = deviceController;
        this.storeUserProvider = storeUserProvider;

        isOnline = networkStateTracker.isOnline();
    }

    @Override
    public void teardown() {
        super.teardown();
        libraryProvider.teardown();
    }

    public void subscribeForContent() {
        // Calls only the base teardown, so unlike teardown() it leaves the library provider's
        // subscription in place.
        super.teardown();

        addDisposable(storeUserProvider.subscribe(this::receiveUser));
        addDisposable(networkStateTracker.subscribe(this::onNetworkStateChange));
    }

    /**
     * Runs only when the device controller confirms registration, and shows the not-logged-in
     * state otherwise. forceData is handed to the provider; it is true after an offline-to-online
     * change and false for user updates.
     */
    public void refreshLibraryContents(boolean forceData) {
        deviceController.checkIfDeviceStillRegistered(() -> {
            libraryProvider.teardown();
            libraryProvider.subscribe(this::receiveLibraryContents, new LibraryOnFail(), forceData);
        }, view::displayNotLoggedInState);
    }

    /**
     * Its only visible effect is switching to the not-logged-in state when the device is no longer
     * registered.
     */
    public void checkSessionStillActive(){
        deviceController.checkIfDeviceStillRegistered(() -> {
            // No op
        }, view::displayNotLoggedInState);
    }

    /**
     * Ignores the update's payload and reads the provider's current user instead.
     */
    private void receiveUser(ConnectDataUpdate<StoreUser> update) {
        StoreUser user = storeUserProvider.currentUser();
        if (user.isLoggedIn()) {
            refreshLibraryContents(false);
        } else {
            view.displayNotLoggedInState();
        }
    }

    private void receiveLibraryContents(LibraryContents libraryContents) {
        if (libraryContents.isEmpty()) {
            // Asks the tracker directly rather than reading the isOnline field.
            view.displayEmptyState(networkStateTracker.isOnline());
        } else {
            displayBasedOnNetworkState(libraryContents);
        }
    }

    /**
     * offlineToOnlineCheck is true on any change, but the refresh below runs only when online. If
     * the previous state was offline and the tracker now reports online, the refresh is called
     * with true. Online to online calls it with false, and online to offline redisplays cached
     * data without a refresh.
     */
    private void onNetworkStateChange(NetworkStateTracker.NetworkState ignored){
        boolean currentNetworkState = networkStateTracker.isOnline();
        boolean offlineToOnlineCheck = currentNetworkState != isOnline;
        isOnline = currentNetworkState;

        StoreUser user = storeUserProvider.currentUser();
        if (user.isLoggedIn()) {
            LibraryContents contents = libraryProvider.getLibraryContentsIfCached();
            // When offline with no cache, contents is null, which reaches LibraryMoviesByPurchase
            // and becomes two empty lists for the offline display.
            if (isOnline && (contents == null || contents.isEmpty())){
                // Do nothing, since the onlineState can't be shown with nothing on the screen anyway,
                // and the refresh which is called next would end up calling displayBasedOnNetworkState() anyway.
            } else {
                // displayBasedOnNetworkState has 2 conditions, 1 for online, and 1 for offline
                // Leave it up to displayBasedOnNetworkState to figure it out.
                displayBasedOnNetworkState(contents);
            }
            if(isOnline) {
                // If we are online, refresh the library contents.
                // If we are Offline, no point trying to check because we just have to use cached data.
                refreshLibraryContents(offlineToOnlineCheck);
            }
        } else {
            view.displayNotLoggedInState();
        }
    }

    /**
     * Uses the isOnline field, so callers outside onNetworkStateChange get the last recorded
     * state.
     */
    private void displayBasedOnNetworkState(LibraryContents libraryContents){

        LibraryMoviesByPurchase libraryMoviesByPurchase = new LibraryMoviesByPurchase(libraryContents);
        if (isOnline){
            view.displayOnlineState(libraryMoviesByPurchase);
        } else {
            view.displayOfflineState(libraryMoviesByPurchase);
        }
    }

    /**
     * A null LibraryContents yields empty owned and rented lists, so isEmpty is then true. The
     * getters return new ArrayLists, so callers can change the results without touching the stored
     * lists.
     */
    private static class LibraryMoviesByPurchase implements LibraryMovies {

        private final List<Movie> owned;
        private final List<Movie> rented;

        LibraryMoviesByPurchase(LibraryContents libraryContents) {
            if (libraryContents == null)
            {
                owned = new ArrayList<>(0);
                rented = new ArrayList<>(0);
            } else {
                List<Movie> ownedMovies = libraryContents.getOwned();
                List<Movie> rentedMovies = libraryContents.getRented();

                this.owned = ownedMovies;
                this.rented = rentedMovies;
            }
        }

        public boolean isEmpty() {
            return owned.isEmpty() && rented.isEmpty();
        }

        public List<Movie> getOwned(){
            return new ArrayList<>(owned);
        }

        public List<Movie> getRented() {
            return new ArrayList<>(rented);
        }

        public List<Movie> getOnlyOwnedAndDownloaded() {
            return getOnlyDownloaded(owned);
        }

        public List<Movie> getOnlyRentedAndDownloaded() {
            return getOnlyDownloaded(rented);
        }

        /**
         * Keeps only COMPLETE movies in their original order; pending and downloading movies are
         * left out.
         */
        private List<Movie> getOnlyDownloaded(List<Movie> list) {
            List<Movie> downloaded = new ArrayList<>(0);
            for (Movie movie : list) {
                if (movie.getDownloadState() == Movie.DownloadState.COMPLETE) {
                    downloaded.add(movie);
                }
            }
            return downloaded;
        }
    }

    /**
     * Passes the text message to the view when one is set, and falls back to the string resource
     * id otherwise.
     */
    private class LibraryOnFail extends OnFail {
        @Override public void run() {
            if (message != null) {
                view.onFail(message);
            }
            else {
                view.onFail(messageId);
            }
        }
    }

    /**
     * When both movies have purchase dates, the one with the larger getSecondsFromNow value sorts
     * first. For example, with values 100 for first and 50 for second, Long.compare(50, 100) is
     * negative, so first comes before second. Movies without a date sort after dated ones, and two
     * undated movies compare equal.
     */
    public static class MoviePurchaseDataComparator implements Comparator<Movie> {
        @Override
        public int compare(Movie first, Movie second) {
            DateTime firstDate = first.getPurchaseDate();
            DateTime secondDate = second.getPurchaseDate();

            if (firstDate != null && secondDate != null) {
                return Long.compare(secondDate.getSecondsFromNow(), firstDate.getSecondsFromNow());
            }
            if (firstDate == null && secondDate == null) {
                return 0;
            } else if (firstDate == null) {
                return 1;
            } else {
                return -1;
            }
        }
    }
}
