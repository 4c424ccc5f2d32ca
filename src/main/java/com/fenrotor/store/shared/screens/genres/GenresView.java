/*
 * The screen callbacks the genre presenters drive: GenresPresenter calls every method except
 * launchPDP, which GenreSearchPresenter calls with the chosen movie.
 */
package com.fenrotor.store.shared.screens.genres;

import com.fenrotor.store.shared.models.api.genres.GenreItem;
import com.fenrotor.store.shared.models.domain.movie.Movie;

import java.util.List;

public interface GenresView {
    void receiveGenresList(List<GenreItem> items);
    void displayGenre(GenreItem genre);
    void openGenreSelectMenu();
    /**
     * Two overloads for a failed load: GenresListOnFail calls the text one when a message exists
     * and the id one otherwise.
     */
    void failedToLoadGenresList(String message);
    void failedToLoadGenresList(int messageId);
    void displayOfflineState();
    void displayOnlineState();
    void launchPDP(Movie movie);
    void onGenreSortMenuOpened();
    void onGenreSortMenuClosed();
    void displayFTE();
    void hideFTE();
}
