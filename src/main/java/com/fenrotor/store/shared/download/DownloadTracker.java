package com.fenrotor.store.shared.download;

import android.net.Uri;

import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.digital.foundation.util.ReactiveSubscriber;
import com.fenrotor.store.shared.models.api.video.PlaybackType;
import com.fenrotor.store.shared.models.domain.movie.Movie;
import com.fenrotor.store.shared.models.domain.movie.MovieProvider;
import com.fenrotor.store.shared.util.ErrorInfo;
import com.google.android.exoplayer2.offline.ActionFile;
import com.google.android.exoplayer2.offline.DownloadAction;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.source.dash.offline.DashDownloadAction;

import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DownloadTracker extends ReactiveSubscriber implements DownloadManager.Listener {

    private static final String TAG = "DownloadTracker";

    private final MovieProvider movieProvider;
    private final ErrorLogger errorLogger;
    private final ActionFile actionFile;
    private final DownloadAction.Deserializer[] deserializers = new DownloadAction.Deserializer[]{DashDownloadAction.DESERIALIZER};

    @Inject
    DownloadTracker(CompositeDisposable disposables, MovieProvider movieProvider, ActionFile actionFile, ErrorLogger errorLogger) {
        super(disposables);
        this.movieProvider = movieProvider;
        this.actionFile = actionFile;
        this.errorLogger = errorLogger;
    }

    @Override
    public void onInitialized(DownloadManager downloadManager) {
    }

    @Override
    public void onTaskStateChanged(DownloadManager downloadManager, DownloadManager.TaskState taskState) {
        // The action data carries the product ID
        int productId = ByteBuffer.wrap(taskState.action.data).getInt();
        Movie movie = movieProvider.getMovieIfCached(productId);
        if (movie == null) {
            errorLogger.logError(new IllegalArgumentException("Product ID provided for a movie that isn't cached."));
            return;
        }

        DownloadAction downloadAction = taskState.action;
        Uri downloadedManifestUrl = downloadAction.uri;

        if (taskState.state == DownloadManager.TaskState.STATE_QUEUED) {
            movie.setDownloadState(Movie.DownloadState.QUEUED);
            movie.setDownloadedManifestUri(downloadedManifestUrl.toString());
            if (taskState.action.isRemoveAction) {
                movie.setRemoveDownloadTaskId(taskState.taskId);
            } else {
                movie.setDownloadTaskId(taskState.taskId);
            }
            movieProvider.save(movie);
        } else if (taskState.state == DownloadManager.TaskState.STATE_STARTED) {
            movie.setDownloadedManifestUri(downloadedManifestUrl.toString());
            if (taskState.action.isRemoveAction) {
                movie.setRemoveDownloadTaskId(taskState.taskId);
            } else {
                movie.setDownloadTaskId(taskState.taskId);
            }
            movieProvider.save(movie);
        } else if (taskState.state == DownloadManager.TaskState.STATE_COMPLETED) {
            movie.setDownloadState(Movie.DownloadState.COMPLETE);
            movie.setDownloadProgressPercentage(100);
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

    Collection<DownloadAction> getTrackedActions() {
        List<DownloadAction> trackedActions = new ArrayList<>(0);
        try {
            trackedActions.addAll(Arrays.asList(actionFile.load(deserializers)));
        } catch (IOException e) {
            errorLogger.logError(e);
        }
        return trackedActions;
    }
}
