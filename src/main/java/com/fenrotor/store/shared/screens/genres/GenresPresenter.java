/*
 * Drives the genres screen. On each network state change it shows the online or offline state, and
 * when online it loads the genre list. The list goes to the view. The genre name stored in user
 * settings is then reselected if the list contains it; otherwise the first-time screen is shown.
 * Selecting a genre stores its name, starts a genre search and shows the genre, and a sort change
 * reruns that search. setup must run first so the search presenter has its view and network events
 * flow; subscriptions go into the disposables given to the base class.
 */
package com.fenrotor.store.shared.screens.genres;

import com.fenrotor.digital.foundation.application.network.NetworkStateTracker;
import com.fenrotor.store.shared.models.api.genres.GenreItem;
import com.fenrotor.store.shared.models.api.genres.GenresList;
import com.fenrotor.store.shared.models.domain.genres.GenresListProvider;
import com.fenrotor.store.shared.models.domain.user_settings.UserSettingsProvider;
import com.fenrotor.store.shared.screens.search.SearchPresenter;
import com.fenrotor.store.shared.screens.search.SearchResultsView;
import com.fenrotor.store.shared.util.OnFail;
import com.fenrotor.store.shared.util.ReactiveSubscriber;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class GenresPresenter extends ReactiveSubscriber {
    private static final String TAG = "GenresPresenter";
    private final NetworkStateTracker networkStateTracker;
    private final GenresListProvider genresListProvider;
    private final GenresView view;
    private final GenreSearchPresenter genreSearchPresenter;
    private final UserSettingsProvider settingsProvider;
    private GenreItem selectedGenreItem;
    /**
     * True only while the first-time screen is displayed, so that onGenreSelected hides it once.
     */
    private boolean isFteShown;

    @Inject
    public GenresPresenter(
            CompositeDisposable disposables,
            GenresView view,
            GenresListProvider genresListProvider,
            GenreSearchPresenter genreSearchPresenter,
            UserSettingsProvider settingsProvider,
            NetworkStateTracker networkStateTracker) {

        super(disposables);
        this.view = view;
        this.genresListProvider = genresListProvider;
        this.genreSearchPresenter = genreSearchPresenter;
        this.settingsProvider = settingsProvider;
        this.networkStateTracker = networkStateTracker;
    }

    public void setup(SearchResultsView searchView) {
        genreSearchPresenter.setSearchView(searchView);
        // Every network event while online reloads the list, so a reconnect fetches genres again
        // and reruns the search for the stored genre.
        addDisposable(networkStateTracker.subscribe(state -> onNetworkStateChange()));
    }

    @Override
    public void teardown() {
        super.teardown();
    }

    void loadGenresList() {
        addDisposable(genresListProvider.subscribe(
                this::receiveGenresList,
                new GenresListOnFail()));
    }

    private void receiveGenresList(GenresList genresList) {
        view.receiveGenresList(genresList.getItems());
        final String selectedGenre = settingsProvider.getSelectedGenre();
        selectedGenreItem = genresList.getItem(selectedGenre);
        // For example, if the stored name is not in the list, getItem yields null and the
        // first-time screen appears instead of a search.
        if (selectedGenre.equals("N/A") || selectedGenreItem == null) {

            isFteShown = true;
            view.displayFTE();
        } else {
            onGenreSelected(selectedGenreItem);
        }
    }

    public String getSelectedGenre() {
        return settingsProvider.getSelectedGenre();
    }

    public void onGenreSelected(GenreItem genreItem) {
        // The genre's name, not its label, is what gets stored and searched, and the setting is
        // saved before the search starts.
        final String selectedGenre = genreItem.getName();
        selectedGenreItem = genreItem;
        settingsProvider.setSelectedGenre(selectedGenre);
        genreSearchPresenter.beginSearch(selectedGenre);
        // The flag is cleared after hiding, so later selections skip hideFTE.
        if (isFteShown) {
            view.hideFTE();
            isFteShown = false;
        }
        view.displayGenre(genreItem);
    }

    public void openGenreSelectMenu() {
        view.openGenreSelectMenu();
    }

    public void onGenreSortMenuOpened() {
        view.onGenreSortMenuOpened();
    }

    public void onGenreSortMenuClosed() {
        view.onGenreSortMenuClosed();
    }

    public void onGenreSortChanged(SearchPresenter.SortType sortType) {
        genreSearchPresenter.setSortType(sortType);
        // A genre must already be selected or restored, because this reuses selectedGenreItem to
        // rerun the search with the new sort.
        onGenreSelected(selectedGenreItem);
        onGenreSortMenuClosed();
    }

    private void onNetworkStateChange() {
        if (networkStateTracker.isOnline()) {
            view.displayOnlineState();
            loadGenresList();
        } else {
            view.displayOfflineState();
        }
    }

    /**
     * Passes the text message to the view when there is one, and otherwise falls back to the
     * numeric messageId.
     */
    private class GenresListOnFail extends OnFail {
        @Override
        public void run() {
            if (message != null) {
                view.failedToLoadGenresList(message);
            } else {
                view.failedToLoadGenresList(messageId);
            }
        }
    }
}
