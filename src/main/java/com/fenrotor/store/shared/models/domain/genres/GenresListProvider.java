/*
 * Keeps one genre list in memory, backed by a JSON file and refreshed from the store API, and
 * pushes it to subscribers. subscribe first attaches the caller to a PublishSubject. It then hands
 * over the in-memory or file-loaded list directly, and asks the API only when neither exists. Each
 * successful API response is emitted through the subject, written to the file and then kept in
 * memory, so later subscribers get it without a request. refreshGenresList sends the same request
 * with no failure callback.
 */
package com.fenrotor.store.shared.models.domain.genres;

import android.accounts.NetworkErrorException;

import com.fenrotor.digital.foundation.models.domain.device.DeviceInfo;
import com.fenrotor.digital.foundation.util.Composer;
import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.digital.foundation.util.FileController;
import com.fenrotor.store.shared.R;
import com.fenrotor.store.shared.api.StoreApiCaller;
import com.fenrotor.store.shared.models.api.explore.DeviceAndLanguageRequest;
import com.fenrotor.store.shared.models.api.genres.GenresList;
import com.fenrotor.store.shared.util.OnFail;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class GenresListProvider {
    private static final String TAG = "GenresListProvider";
    private final StoreApiCaller apiCaller;
    private final FileController fileController;
    private final ErrorLogger errorLogger;
    private final DeviceInfo deviceInfo;
    /**
     * A PublishSubject replays nothing, so a consumer only sees lists emitted after it subscribed;
     * subscribe covers the earlier value by calling onNext itself.
     */
    private final PublishSubject<GenresList> subject = PublishSubject.create();
    private final File genresListFile;
    /**
     * Null until a list is read from the file or returned by the API.
     */
    private GenresList genresList;

    @Inject
    public GenresListProvider(
            StoreApiCaller apiCaller,
            FileController fileController,
            @Named("genresList.json") File genresListFile,
            ErrorLogger errorLogger,
            DeviceInfo deviceInfo) {

        this.apiCaller = apiCaller;
        this.fileController = fileController;
        this.genresListFile = genresListFile;
        this.errorLogger = errorLogger;
        this.deviceInfo = deviceInfo;
    }

    public void refreshGenresList() {
        // With a null OnFail, a failed request is only logged and no caller is told.
        requestFromApi(null);
    }

    public Disposable subscribe(Consumer<GenresList> onNext, OnFail onFail) {
        // Subscribing before any load or request lets the API response emitted in requestFromApi
        // reach this consumer.
        Disposable disposable = subject.compose(Composer.defaultSchedulers()).subscribe(onNext);

        // The file is read only while nothing is held in memory; once a list is cached, later
        // calls skip the file.
        if (genresList == null) {
            genresList = fileController.loadFromFile(genresListFile, GenresList.class);
        }

        if (genresList != null) {
            try {
                onNext.accept(genresList);
            } catch (Exception e) {
                errorLogger.logError(e);
                onFail.setMessageId(R.string.failed_to_load_genres_list);
                onFail.run();
            }
        } else {
            // The answer arrives later through the subject subscribed above, not through a direct
            // onNext call.
            requestFromApi(onFail);
        }

        return disposable;
    }

    private void requestFromApi(final OnFail onFail) {
        DeviceAndLanguageRequest request = new DeviceAndLanguageRequest(deviceInfo.isTablet());

        // The lambda parameter shadows the field, hence the explicit GenresListProvider.this
        // below; subscribers get the list before it is saved and cached.
        apiCaller.getGenres(request, genresList -> {
            subject.onNext(genresList);
            fileController.saveToFile(genresListFile, genresList);
            GenresListProvider.this.genresList = genresList;
        }, result -> {
            // Every failure is logged, even when no OnFail was passed; a caller that did pass one
            // gets the server's message text.
            errorLogger.logError(new NetworkErrorException(), result);

            if (onFail != null) {
                onFail.setMessage(result.getMessage());
                onFail.run();
            }
        });
    }
}
