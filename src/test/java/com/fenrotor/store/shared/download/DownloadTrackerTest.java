package com.fenrotor.store.shared.download;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import android.app.Application;
import android.net.Uri;

import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.store.android.StoreTestRunner;
import com.fenrotor.store.shared.models.domain.movie.Movie;
import com.fenrotor.store.shared.models.domain.movie.MovieProvider;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.offline.DefaultDownloadIndex;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import java.nio.ByteBuffer;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(StoreTestRunner.class)
@Config(application = Application.class)
public class DownloadTrackerTest {

    private static final int PRODUCT_ID = 4217;
    private static final String MPD = "http://127.0.0.1/media/4217/manifest.mpd";

    // The request's data carries the product id; each 2.14.2 Download state lands on the movie as the app's own state,
    // the completed request is kept on the movie (for offline playback), and only unfinished downloads are tracked
    @Test
    public void mapsDownloadStatesOntoTheMovieAndTracksUnfinishedDownloads() throws Exception {
        Movie movie = new Gson().fromJson("{\"productId\":" + PRODUCT_ID + ",\"downloadState\":\"PENDING\"}", Movie.class);
        MovieProvider movieProvider = mock(MovieProvider.class);
        when(movieProvider.getMovieIfCached(PRODUCT_ID)).thenReturn(movie);
        DefaultDownloadIndex index = new DefaultDownloadIndex(new ExoDatabaseProvider(RuntimeEnvironment.getApplication()));
        DownloadTracker tracker = new DownloadTracker(new CompositeDisposable(), movieProvider, index, mock(ErrorLogger.class));
        DownloadRequest request = new DownloadRequest.Builder(MPD, Uri.parse(MPD))
                .setStreamKeys(Arrays.asList(new StreamKey(0, 1, 0), new StreamKey(0, 0, 2)))
                .setData(ByteBuffer.allocate(4).putInt(PRODUCT_ID).array()).build();

        tracker.onDownloadChanged(null, download(request, Download.STATE_QUEUED), null);
        assertEquals(Movie.DownloadState.QUEUED, movie.getDownloadState());
        assertEquals(MPD, movie.getDownloadedManifestUri());
        assertEquals(PRODUCT_ID, movie.getDownloadTaskStateId());

        tracker.onDownloadChanged(null, download(request, Download.STATE_COMPLETED), null);
        assertEquals(Movie.DownloadState.COMPLETE, movie.getDownloadState());
        assertEquals(100, movie.getDownloadProgressPercentage(), 0);
        assertEquals(request.streamKeys, movie.getDownloadAction().streamKeys);
        assertEquals(MPD, movie.getDownloadAction().uri.toString());

        String otherMpd = "http://127.0.0.1/media/5/manifest.mpd";
        index.putDownload(download(request, Download.STATE_COMPLETED));
        index.putDownload(download(new DownloadRequest.Builder(otherMpd, Uri.parse(otherMpd)).build(), Download.STATE_QUEUED));
        assertEquals(1, tracker.getTrackedActions().size());
        assertEquals(otherMpd, tracker.getTrackedActions().iterator().next().id);
    }

    private static Download download(DownloadRequest request, int state) {
        return new Download(request, state, 0, 0, C.LENGTH_UNSET, Download.STOP_REASON_NONE, Download.FAILURE_REASON_NONE);
    }
}
