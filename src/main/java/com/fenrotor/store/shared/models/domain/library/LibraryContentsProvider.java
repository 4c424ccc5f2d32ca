/*
 * Serves the user's library from a memory cache, a JSON file and the store API. subscribe hands
 * over the cached copy unless a refresh is forced. It then asks the API when a refresh is forced,
 * when nothing is cached, or when the cached model reports shouldBeUpdated, so one caller may get
 * onNext twice: stale data, then fresh. Each API response becomes a deduplicated LibraryContents
 * and, if an old library is held, is compared with it by DownloadController. It is then passed to
 * onNext, saved to the file and only then kept in memory.
 */
package com.fenrotor.store.shared.models.domain.library;

import android.accounts.NetworkErrorException;

import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.digital.foundation.util.FileController;
import com.fenrotor.store.shared.R;
import com.fenrotor.store.shared.api.StoreApiCaller;
import com.fenrotor.store.shared.download.DownloadController;
import com.fenrotor.store.shared.models.api.library.LibraryContentData;
import com.fenrotor.store.shared.models.api.library.LibraryRequest;
import com.fenrotor.store.shared.models.domain.movie.MovieProvider;
import com.fenrotor.store.shared.util.OnFail;

import io.reactivex.functions.Consumer;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class LibraryContentsProvider {
    private static final String TAG = "LibraryContentsProvider";

    private final StoreApiCaller apiCaller;
    private final ErrorLogger errorLogger;
    private final File libraryFile;
    private final FileController fileController;
    private final MovieProvider movieProvider;
    private final DownloadController downloadController;

    private LibraryContents libraryContents;

    @Inject
    LibraryContentsProvider(
            StoreApiCaller apiCaller,
            ErrorLogger errorLogger,
            @Named("library.json") File libraryFile,
            FileController fileController,
            MovieProvider movieProvider,
            DownloadController downloadController) {

        this.apiCaller = apiCaller;
        this.errorLogger = errorLogger;
        this.libraryFile = libraryFile;
        this.fileController = fileController;
        this.movieProvider = movieProvider;
        this.downloadController = downloadController;
    }

    public void subscribe(
            Consumer<LibraryContents> onNext,
            OnFail onFail,
            boolean refreshLibrary) {

        if (libraryContents == null) {
            // The file is read only while nothing is held in memory.
            libraryContents = fileController.loadFromFile(libraryFile, LibraryContents.class);
        }

        if (libraryContents != null && !refreshLibrary) {
            try {
                // Movie references are refreshed from MovieProvider before delivery, so the
                // consumer sees the current cached movie state.
                libraryContents.updateMovieInfo(movieProvider);
                onNext.accept(libraryContents);
            } catch (Exception e) {
                // Errors from updateMovieInfo or the consumer are reported here, and the API
                // request below still runs if its conditions hold.
                errorLogger.logError(e);
                onFail.setMessageId(R.string.failed_to_load_library);
                onFail.run();
            }
        }

        if (refreshLibrary || libraryContents == null || libraryContents.shouldBeUpdated()) {
            requestFromApi(onNext, onFail);
        }
    }

    public void refresh() {
        // With null callbacks, a successful result is still saved and cached, but a failure is
        // only logged.
        requestFromApi(null, null);
    }

    /**
     * Returns null when neither memory nor the file holds a library; it never sends an API
     * request.
     */
    public LibraryContents getLibraryContentsIfCached() {
        if (libraryContents == null) {
            libraryContents = fileController.loadFromFile(libraryFile, LibraryContents.class);
        }

        return libraryContents;
    }

    LibraryContents getMemoryCache() {
        return libraryContents;
    }

    public void teardown() {
        fileController.teardown();
    }

    /**
     * Clear the current memory cached library.
     */
    public void clearMemoryCache() {
        // The next subscribe or getLibraryContentsIfCached call reads the file again.
        libraryContents = null;
    }

    private void requestFromApi(
            final Consumer<LibraryContents> onNext,
            final OnFail onFail) {

        LibraryRequest request = new LibraryRequest();
        apiCaller.getLibraryContents(request, response -> {

            LibraryContents newLibraryContents = createLibraryContents(response.getContentData());
            // DownloadController gets the old and new libraries only when an old one is in memory;
            // after clearMemoryCache the first response skips this step.
            if (libraryContents != null) {
                downloadController.removeExpiredDownloadsAlongPurchaseInfo(libraryContents, newLibraryContents);
            }

            if (onNext != null) {
                onNext.accept(newLibraryContents);
            }
            fileController.saveToFile(libraryFile, newLibraryContents);
            // Memory is updated last, so getMemoryCache still returns the previous library while
            // onNext runs.
            libraryContents = newLibraryContents;

        }, result -> {
            errorLogger.logError(new NetworkErrorException(), result);

            if (onFail != null) {
                onFail.setMessage(result.getMessage());
                onFail.run();
            }
        });
    }

    LibraryContents createLibraryContents(LibraryContentData domainModel) {
        LibraryContents libraryContents = new LibraryContents(domainModel, movieProvider);
        // Deduplicating here means that every library built from an API response has unique
        // product ids across owned and rented.
        libraryContents.removeDuplicates();
        return libraryContents;
    }
}
