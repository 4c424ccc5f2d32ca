/*
 * Clears per-user state on login and logout, passing each event on to the movie, library, session,
 * file and download components. Both entry points are package-private and are called by
 * StoreUserProvider, which decides whether a login is for a different user.
 */
package com.fenrotor.store.shared.models.domain.user;

import com.fenrotor.digital.foundation.models.api.connect.ConnectSessionInfoProvider;
import com.fenrotor.store.shared.download.DownloadController;
import com.fenrotor.store.shared.models.domain.library.LibraryContentsProvider;
import com.fenrotor.store.shared.models.domain.movie.MovieProvider;
import com.fenrotor.store.shared.util.StoreFileController;

import javax.inject.Inject;

public class AccountController {

    private final LibraryContentsProvider libraryProvider;
    private final MovieProvider movieProvider;
    private final StoreFileController fileController;
    private final ConnectSessionInfoProvider sessionInfoProvider;
    private final DownloadController downloadController;

    @Inject
    AccountController(LibraryContentsProvider libraryProvider,
                      MovieProvider movieProvider,
                      StoreFileController fileController,
                      ConnectSessionInfoProvider sessionInfoProvider,
                      DownloadController downloadController) {
        this.libraryProvider = libraryProvider;
        this.movieProvider = movieProvider;
        this.fileController = fileController;
        this.sessionInfoProvider = sessionInfoProvider;
        this.downloadController = downloadController;
    }

    /**
     * True means a different user from the last one, so the in-memory movie cache and all stored
     * data are removed. False keeps the movie cache and removes only user-specific files and
     * purchasing info. Because the Boolean is unboxed, a null argument throws.
     */
    void onLogin(Boolean isDeleteAllData) {
        if (isDeleteAllData) {
            movieProvider.clearMemoryCache();
            fileController.deleteAllData();
        } else {
            fileController.deleteUserSpecificFiles();
            movieProvider.clearPurchasingInfo();
        }
    }

    void onLogout() {
        // Downloads are stopped before the user's files are deleted at the end of this method.
        downloadController.cancelAllDownloads();
        libraryProvider.clearMemoryCache();
        movieProvider.clearPurchasingInfo();
        sessionInfoProvider.clearMemoryCache();
        fileController.deleteUserSpecificFiles();
    }
}
