/*
 * Polls download progress for one movie once a second on the Android main thread and reports it
 * through three callbacks. Each tick looks up the cached movie, finds its percentage among the
 * download manager's current downloads, writes it onto the movie, then acts on the movie's
 * download state. In-progress states go to onNext, while NOT_STARTED or COMPLETE fire onCancelled
 * or onComplete and set a shared flag that ends the interval. The download manager is taken from
 * the component provider at construction, so that component must be ready before the poller is
 * built.
 */
package com.fenrotor.store.shared.download;

import com.fenrotor.store.shared.application.ComponentProvider;
import com.fenrotor.store.shared.models.domain.movie.Movie;
import com.fenrotor.store.shared.models.domain.movie.MovieProvider;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

public class DownloadPoller {

    private final DownloadManager downloadManager;
    private final MovieProvider movieProvider;

    @Inject
    public DownloadPoller(ComponentProvider componentProvider, MovieProvider movieProvider) {
        downloadManager = componentProvider.getDownloadManagerComponent().downloadManager();
        this.movieProvider = movieProvider;
    }

    /**
     * Returns the subscription so the caller can stop polling early; disposing it stops the ticks
     * without calling any callback. The first tick comes after one second, not at once, and every
     * callback runs on the main thread.
     */
    public Disposable pollForDownloadProgress(int productId, Consumer<Float> onNext, Action onComplete, Action onCancelled) {
        // Set by a terminal branch; takeWhile sees it on the next tick and completes the interval,
        // so at most one terminal callback fires per poll.
        AtomicBoolean disposed = new AtomicBoolean();

        return Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .takeWhile(t-> !disposed.get())
                .subscribe(i-> {
                    Movie movie = movieProvider.getMovieIfCached(productId);
                    // A movie that has left the cache is reported as a cancelled download.
                    if (movie == null) {
                        onCancelled.run();
                        disposed.set(true);
                        return;
                    }

                    // Writes the percentage onto the movie before its state is read, so even a
                    // terminal tick leaves the latest figure on it.
                    float downloadPercentage = getDownloadPercentage(movie);
                    movie.setDownloadProgressPercentage(downloadPercentage);
                    Movie.DownloadState downloadState = movie.getDownloadState();

                    if (downloadState == Movie.DownloadState.NOT_STARTED) {
                        onCancelled.run();
                        disposed.set(true);
                    } else if (downloadState == Movie.DownloadState.COMPLETE) {
                        onComplete.run();
                        disposed.set(true);
                    } else {
                        // Any state other than NOT_STARTED and COMPLETE, such as QUEUED, counts as
                        // in progress and reports the percentage.
                        onNext.accept(downloadPercentage);
                    }
                });
    }

    /**
     * Matches a current download whose request id equals the movie's stored manifest URI and
     * returns ExoPlayer's percentage for it. With no match, a COMPLETE movie yields 100 and
     * anything else 0; for example, a finished download no longer in the current list still
     * reports 100.
     */
    private float getDownloadPercentage(Movie movie) {
        for (Download taskState : downloadManager.getCurrentDownloads()) {
            if (taskState.request.id.equals(movie.getDownloadedManifestUri())) {
                return taskState.getPercentDownloaded();
            }
        }

        if (movie.getDownloadState() == Movie.DownloadState.COMPLETE) {
            return 100;
        }

        return 0;
    }
}
