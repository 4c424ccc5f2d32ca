/*
 * Fetches a movie's caption file over the network and saves it in the MovieInfo folder for offline
 * playback. downloadCaptions requests the URL through StoreEndpoints. On success,
 * writeCaptionsFileToDisk copies the body to a .dfxp file, records its absolute path on the Movie
 * and saves the movie through MovieProvider. Both subscriptions go to addDisposable on the
 * CompositeDisposable passed to the base class. Failures in either step are sent to ErrorLogger as
 * offline playback errors instead of being thrown.
 */
package com.fenrotor.store.shared.download;

import com.fenrotor.digital.foundation.util.Composer;
import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.store.shared.api.StoreEndpoints;
import com.fenrotor.store.shared.models.api.video.PlaybackType;
import com.fenrotor.store.shared.models.domain.movie.Movie;
import com.fenrotor.store.shared.models.domain.movie.MovieProvider;
import com.fenrotor.store.shared.util.ErrorInfo;
import com.fenrotor.store.shared.util.ReactiveSubscriber;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.ResponseBody;

/**
 * Downloads the caption file of a movie into the movie folder and stores its path on the movie.
 */
class CaptionsDownloader extends ReactiveSubscriber {

    private static final String TAG = "CaptionsDownloader" ;

    private final MovieProvider movieProvider;

    private final StoreEndpoints storeEndpoints;

    private final ErrorLogger errorLogger;

    /**
     * Directory injected under the name MovieInfo; caption files are written straight into it.
     */
    private final File movieFolder;

    @Inject
    CaptionsDownloader(CompositeDisposable compositeDisposable,
                       MovieProvider movieProvider,
                       StoreEndpoints storeEndpoints,
                       ErrorLogger errorLogger,
                       @Named("MovieInfo") File movieFolder) {
        super(compositeDisposable);
        this.movieProvider = movieProvider;
        this.storeEndpoints = storeEndpoints;
        this.errorLogger = errorLogger;
        this.movieFolder = movieFolder;
    }

    /**
     * Returns immediately; the work is asynchronous. If the request fails, the error is logged
     * with the movie's screen quality and downloaded manifest URI, and the movie is left
     * unchanged.
     */
    void downloadCaptions(Movie movie, String closedCaptionUrl) {
        addDisposable(storeEndpoints.downloadCaptions(closedCaptionUrl)
                .compose(Composer.defaultSchedulers())
                .subscribe(responseBody -> writeCaptionsFileToDisk(responseBody, movie),
                        error -> errorLogger.logError(error,
                                ErrorInfo.playbackInfo(movie, "N/A",
                                        false, movie.getEntitledScreenQuality(),
                                        PlaybackType.OFFLINE,
                                        movie.getDownloadedManifestUri()))));
    }

    /**
     * Runs the blocking copy inside Observable.fromCallable so the disk work happens on the io
     * schedulers rather than the caller's thread.
     */
    private void writeCaptionsFileToDisk(ResponseBody body, Movie movie) {
        addDisposable(Observable.fromCallable(() -> {
            // The name comes from the product id, so a product id of 42 gives captions-42.dfxp. A
            // repeat download for the same movie overwrites that file, because FileOutputStream
            // truncates it.
            File file = new File(movieFolder, "captions-" + movie.getProductId() + ".dfxp");
            // Try-with-resources closes both the response stream and the file stream, even when
            // the copy fails.
            try (InputStream is = body.byteStream();
                 OutputStream os = new FileOutputStream(file)) {
                byte[] data = new byte[4096];

                while (true) {
                    // read fills up to 4096 bytes and returns -1 at end of stream. Writing only
                    // bytesRead bytes keeps a short last chunk, for example 1000 bytes, from being
                    // padded with stale data.
                    int bytesRead = is.read(data);
                    if (bytesRead == -1) {
                        break;
                    }
                    os.write(data, 0, bytesRead);
                }

                os.flush();
                // The path is recorded only after the whole body is written and flushed, so this
                // method never points the movie at a half-written file.
                movie.setDownloadedCaptionsFilePath(file.getAbsolutePath());
                movieProvider.save(movie);
                return true;
            } catch (IOException e) {
                errorLogger.logError(e,
                        ErrorInfo.playbackInfo(movie, "N/A",
                                false, movie.getEntitledScreenQuality(),
                                PlaybackType.OFFLINE,
                                movie.getDownloadedManifestUri()));
                return false;
            }
        })
        .compose(Composer.ioSchedulers())
        .subscribe());
    }
}
