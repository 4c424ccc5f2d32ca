/*
 * Listens to the download manager and mirrors each download's changes into the cached movie it
 * belongs to, then saves that movie. The product ID travels in the request's data bytes, so every
 * request handed to the manager has to carry it there. Queued, downloading and removing updates
 * record the manifest URI and a task id. Completion marks the movie COMPLETE at 100 percent and
 * stores the request on it. getTrackedActions reads the download index for entries that are queued
 * or downloading.
 */
package com.fenrotor.store.shared.download;

import android.net.Uri;

import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.digital.foundation.util.ReactiveSubscriber;
import com.fenrotor.store.shared.models.api.video.PlaybackType;
import com.fenrotor.store.shared.models.domain.movie.Movie;
import com.fenrotor.store.shared.models.domain.movie.MovieProvider;
import com.fenrotor.store.shared.util.ErrorInfo;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadCursor;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.WritableDownloadIndex;

import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One shared instance, which the download manager provider registers as its listener.
 */
@Singleton
public class DownloadTracker extends ReactiveSubscriber implements DownloadManager.Listener {

    private static final String TAG = "DownloadTracker";

    private final MovieProvider movieProvider;
    private final ErrorLogger errorLogger;
    /**
     * Download index that getTrackedActions reads queued and downloading entries from.
     */
    private final WritableDownloadIndex actionFile;

    @Inject
    DownloadTracker(CompositeDisposable disposables, MovieProvider movieProvider, WritableDownloadIndex actionFile, ErrorLogger errorLogger) {
        super(disposables);
        this.movieProvider = movieProvider;
        this.actionFile = actionFile;
        this.errorLogger = errorLogger;
    }

    @Override
    public void onInitialized(DownloadManager downloadManager) {
    }

    /**
     * Reads the first four bytes of the request data as a big-endian int product ID, so each
     * request's data must start with it. A product missing from the movie cache is logged and the
     * update is dropped instead of thrown back into the download manager.
     */
    @Override
    public void onDownloadChanged(DownloadManager downloadManager, Download taskState, Exception finalException) {
        // The action data carries the product ID
        int productId = ByteBuffer.wrap(taskState.request.data).getInt();
        Movie movie = movieProvider.getMovieIfCached(productId);
        if (movie == null) {
            errorLogger.logError(new IllegalArgumentException("Product ID provided for a movie that isn't cached."));
            return;
        }

        DownloadRequest downloadAction = taskState.request;
        Uri downloadedManifestUrl = downloadAction.uri;

        // Only a queued download resets the movie's state, here to QUEUED, and records the task id
        // under the product ID.
        if (taskState.state == Download.STATE_QUEUED) {
            movie.setDownloadState(Movie.DownloadState.QUEUED);
            movie.setDownloadedManifestUri(downloadedManifestUrl.toString());
            if (taskState.state == Download.STATE_REMOVING) {
                movie.setRemoveDownloadTaskId(productId);
            } else {
                movie.setDownloadTaskId(productId);
            }
            movieProvider.save(movie);
        } else if (taskState.state == Download.STATE_DOWNLOADING || taskState.state == Download.STATE_REMOVING) {
            movie.setDownloadedManifestUri(downloadedManifestUrl.toString());
            if (taskState.state == Download.STATE_REMOVING) {
                movie.setRemoveDownloadTaskId(productId);
            } else {
                movie.setDownloadTaskId(productId);
            }
            movieProvider.save(movie);
        } else if (taskState.state == Download.STATE_COMPLETED) {
            movie.setDownloadState(Movie.DownloadState.COMPLETE);
            movie.setDownloadProgressPercentage(100);
            // Storing the request can throw IOException; that failure is logged with playback
            // details and the movie is still saved as complete.
            try {
                movie.setDownloadAction(downloadAction);
            } catch (IOException ioException) {
                errorLogger.logError(
                        new IOException("Failed to write download action to stream."),
                        ErrorInfo.playbackInfo(
                                movie,
                                "N/A",
                                false,
                                movie.getEntitledScreenQuality(),
                                PlaybackType.OFFLINE,
                                movie.getDownloadedManifestUri()
                        )
                );
            }
            movieProvider.save(movie);
        }
    }

    @Override
    public void onIdle(DownloadManager downloadManager) {
    }

    /**
     * Returns the requests of queued and downloading entries in cursor order; an I/O failure is
     * logged and whatever was gathered so far, possibly nothing, is returned.
     */
    Collection<DownloadRequest> getTrackedActions() {
        List<DownloadRequest> trackedActions = new ArrayList<>(0);
        // try-with-resources closes the cursor even when reading fails.
        try (DownloadCursor downloads = actionFile.getDownloads(Download.STATE_QUEUED, Download.STATE_DOWNLOADING)) {
            while (downloads.moveToNext()) {
                trackedActions.add(downloads.getDownload().request);
            }
        } catch (IOException e) {
            errorLogger.logError(e);
        }
        return trackedActions;
    }
}
