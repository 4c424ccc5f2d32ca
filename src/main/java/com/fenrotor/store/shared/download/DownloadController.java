/*
 * Coordinates offline movie downloads: starting them after a licence is fetched, removing them
 * through a service, pruning downloads of movies that left the library, and building offline
 * playback sources. Starting a download chains a licence fetch, a per-URI component whose DASH
 * helper is prepared with the shared DownloadHelperCallback, and an optional caption download.
 * Product ids are packed into four-byte arrays, the same form DownloadHelperCallback stores as
 * request data.
 */
package com.fenrotor.store.shared.download;

import android.net.Uri;

import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.store.shared.application.ComponentProvider;
import com.fenrotor.store.shared.models.api.video.PlaybackType;
import com.fenrotor.store.shared.models.domain.library.LibraryContents;
import com.fenrotor.store.shared.models.domain.movie.Movie;
import com.fenrotor.store.shared.screens.pdp.PDPPresenter;
import com.fenrotor.store.shared.util.ErrorInfo;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.FilteringManifestParser;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DownloadController {
    private static final String TAG = "DownloadController";

    private final LicenseDownloader licenseDownloader;
    private final ComponentProvider componentProvider;
    private final DownloadHelperCallback downloadHelperCallback;
    private final CaptionsDownloader captionsDownloader;
    private final DownloadTracker downloadTracker;
    private final ErrorLogger errorLogger;
    private final DownloadServiceStarter serviceStarter;

    @Inject
    DownloadController(LicenseDownloader licenseDownloader,
                       ComponentProvider componentProvider,
                       DownloadHelperCallback downloadHelperCallback,
                       DownloadTracker downloadTracker,
                       CaptionsDownloader captionsDownloader,
                       ErrorLogger errorLogger,
                       DownloadServiceStarter serviceStarter) {
        this.licenseDownloader = licenseDownloader;
        this.componentProvider = componentProvider;
        this.downloadHelperCallback = downloadHelperCallback;
        this.downloadTracker = downloadTracker;
        this.captionsDownloader = captionsDownloader;
        this.errorLogger = errorLogger;
        this.serviceStarter = serviceStarter;
    }

    /**
     * Everything runs inside the callback handed to downloadLicense, so nothing is prepared until
     * that callback fires.
     */
    public void download(Movie movie, String uri, String drmLicenseUrl, String customData, boolean inHD, String closedCaptionUri, PDPPresenter owner) {
        licenseDownloader.downloadLicense(movie, uri, drmLicenseUrl, customData, () -> {
            DownloadInternetConnectionComponent downloadComponent =
                    componentProvider.createDownloadActionComponent(uri);

            final DownloadHelper dashDownloadHelper =
                    downloadComponent.dashDownloadHelper();

            // Must come before prepare(), because onPrepared reads the product id, quality flag
            // and presenter from this shared callback.
            downloadHelperCallback.setup(movie.getProductId(), inHD, owner);
            dashDownloadHelper.prepare(downloadHelperCallback);
            // Captions are optional; a null or empty URI skips them without affecting the video
            // download.
            if (closedCaptionUri != null && !closedCaptionUri.isEmpty()) {
                captionsDownloader.downloadCaptions(movie, closedCaptionUri);
            }
        });
    }

    public void removeDownload(Movie movie) {
        // Packs the id big-endian into four bytes, e.g. 258 becomes 00 00 01 02, the same layout
        // DownloadHelperCallback.onPrepared attaches.
        removeDownload(movie.getDownloadedManifestUri(), ByteBuffer.allocate(4).putInt(movie.getProductId()).array());
    }

    public void cancelAllDownloads() {
        for (DownloadRequest action : downloadTracker.getTrackedActions()) {
            removeDownload(action.uri.toString(), action.data);
        }
    }

    /**
     * Owned and rented lists are compared separately, so a movie that moves from rented to owned
     * counts as gone from rented and is pruned there.
     */
    public void removeExpiredDownloadsAlongPurchaseInfo(
            LibraryContents oldLibraryContents,
            LibraryContents newLibraryContents) {
        removeExpiredDownloadsAlongPurchaseInfo(
                oldLibraryContents.getOwned(),
                newLibraryContents.getOwned());
        removeExpiredDownloadsAlongPurchaseInfo(
                oldLibraryContents.getRented(),
                newLibraryContents.getRented());
    }

    private void removeExpiredDownloadsAlongPurchaseInfo(List<Movie> oldMovies, List<Movie> newMovies) {

        // Example: old ids [1, 2, 3] and new ids [2] remove the downloads for 1 and 3 if they have
        // a manifest URI, and clear the purchase info on both either way.
        for (Movie oldMovie : oldMovies) {
            if (!movieListContains(newMovies, oldMovie)) {
                final String downloadedManifestUri = oldMovie.getDownloadedManifestUri();
                if (downloadedManifestUri != null && !downloadedManifestUri.isEmpty()) {
                    removeDownload(oldMovie);
                }
                oldMovie.clearPurchaseInfo();
            }
        }
    }

    /**
     * Matches by product id only, using a linear scan; an empty list never matches.
     */
    private boolean movieListContains(List<Movie> movies, Movie movie) {
        for (Movie listMovie : movies) {
            if (movie.getProductId() == listMovie.getProductId()) return true;
        }
        return false;
    }

    private void removeDownload(String uri, byte[] data) {
        serviceStarter.startRemoveDownloadService(uri);
    }

    /**
     * Returns null when the stored download request is absent or cannot be read; a read failure is
     * logged with offline playback details rather than thrown.
     */
    public MediaSource getMediaSource(Movie movie, byte[] offlineLicenseKeySet) {
        Uri uri = Uri.parse(movie.getDownloadedManifestUri());
        DownloadRequest downloadAction = null;

        try {
            downloadAction = movie.getDownloadAction();
        } catch (IOException e) {
            errorLogger.logError(new IOException("Failed to read download action from stream."), ErrorInfo.playbackInfo(movie, "N/A", false, movie.getEntitledScreenQuality(), PlaybackType.OFFLINE, movie.getDownloadedManifestUri()));
        }

        if (downloadAction != null) {
            List<StreamKey> streamKeys = new ArrayList<>(3);

            // Keeps only the StreamKey entries; they become the filter, so the parsed manifest
            // exposes just the downloaded streams.
            for (Object key : downloadAction.streamKeys) {
                if (key instanceof StreamKey) {
                    streamKeys.add((StreamKey) key);
                }
            }

            final boolean isDeviceMemory = movie.isDownloadedToInternalStorage();

            // Built per call from the licence key set and the flag for whether the files sit in
            // internal storage.
            DownloadPlaybackComponent downloadComponent = componentProvider.createDownloadPlaybackComponent(offlineLicenseKeySet, isDeviceMemory);

            return downloadComponent.dashMediaSourceFactory()
                    .setManifestParser(createFilteringManifestParser(streamKeys))
                    .createMediaSource(uri);
        }
        return null;
    }

    /**
     * Wraps the standard DASH parser so that each parsed manifest is reduced to the given stream
     * keys.
     */
    FilteringManifestParser<DashManifest> createFilteringManifestParser(List<StreamKey> streamKeys) {
        return new FilteringManifestParser<>(new DashManifestParser(), streamKeys);
    }

    /**
     * Releases the licence downloader first, then the caption downloader.
     */
    public void teardown() {
        licenseDownloader.teardown();
        captionsDownloader.teardown();
    }
}
