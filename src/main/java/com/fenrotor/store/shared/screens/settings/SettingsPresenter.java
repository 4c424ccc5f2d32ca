/*
 * Backs the settings screen: the setters and getters pass user choices straight through to
 * UserSettingsProvider, while the other methods combine device storage, the two download caches
 * and the cached library to report free space, total downloaded size and the downloaded-movie
 * count. Results about the delete button go back through SettingsView, which either enables the
 * button with a count and size or disables it. Sizes are turned from bytes into binary gigabytes
 * with one shared divisor.
 */
package com.fenrotor.store.shared.screens.settings;

import com.fenrotor.store.shared.download.DownloadController;
import com.fenrotor.store.shared.models.api.library.ScreenQualityType;
import com.fenrotor.store.shared.models.domain.library.LibraryContents;
import com.fenrotor.store.shared.models.domain.library.LibraryContentsProvider;
import com.fenrotor.store.shared.models.domain.movie.Movie;
import com.fenrotor.store.shared.models.domain.user_settings.UserSettingsProvider;
import com.fenrotor.store.shared.storage.DeviceStorage;
import com.google.android.exoplayer2.upstream.cache.Cache;

import javax.inject.Inject;
import javax.inject.Named;

public class SettingsPresenter {

    private final SettingsView view;
    private final UserSettingsProvider settings;
    private final DeviceStorage storage;
    private final DownloadController downloadController;
    private final Cache internalCache;
    private final Cache externalCache;
    private final LibraryContentsProvider libraryContentsProvider;

    /**
     * Divisor for converting bytes to gigabytes, 2^30 = 1073741824. The int product fits in an int
     * before it widens to double, and dividing a long by it gives a fractional GB value.
     */
    private static final double bytesPerGB = 1024 * 1024 * 1024;

    @Inject
    public SettingsPresenter(SettingsView view, UserSettingsProvider userSettingsProvider,
                             DeviceStorage deviceStorage, DownloadController downloadController,
                             @Named ("InternalCache") Cache internalCache, @Named ("ExternalCache") Cache externalCache,
                             LibraryContentsProvider libraryContentsProvider) {
        this.view = view;
        this.settings = userSettingsProvider;
        this.storage = deviceStorage;
        this.downloadController = downloadController;
        this.internalCache = internalCache;
        this.externalCache = externalCache;
        this.libraryContentsProvider = libraryContentsProvider;
    }

    public void setStreamOverCellular(boolean streamOverCellular) {
        settings.setStreamOverCellular(streamOverCellular);
    }

    public void setDownloadOverCellular(boolean downloadOverCellular) {
        settings.setDownloadOverCellular(downloadOverCellular);
    }

    public void setStreamQuality(ScreenQualityType streamQuality) {
        settings.setStreamQuality(streamQuality);
    }

    public void setDownloadQuality(ScreenQualityType downloadQuality) {
        settings.setDownloadQuality(downloadQuality);
    }

    public void setAllowsPushNotifications(boolean allowsPushNotifications) {
        settings.setAllowsPushNotifications(allowsPushNotifications);
    }

    public void setDownloadLocation(boolean downloadToInternalStorage) {
        settings.setDownloadToInternalStorage(downloadToInternalStorage);
    }

    public boolean isStreamOverCellular() {
        return settings.isStreamOverCellular();
    }

    public boolean isDownloadOverCellular() {
        return settings.isDownloadOverCellular();
    }

    public ScreenQualityType getStreamQuality() {
        return settings.getStreamQuality();
    }

    public ScreenQualityType getDownloadQuality() {
        return settings.getDownloadQuality();
    }

    public boolean doesAllowPushNotifications() {
        return settings.doesAllowPushNotifications();
    }

    /**
     * Free space is reported in fractional GB, so 5368709120 available bytes become 5.0. The
     * external figure is computed even when storage says no external volume is available, so
     * readers should check isExternalAvailable.
     */
    public DownloadLocationInfo getDownloadLocationInfo() {
        long internalSpace = storage.getAvailableInternalStorageSize();
        long externalSpace = storage.getAvailableExternalStorageSize();

        return new DownloadLocationInfo(
                settings.isDownloadToInternalStorage(),
                internalSpace / bytesPerGB,
                externalSpace / bytesPerGB,
                storage.externalStorageAvailable()
        );
    }

    /**
     * Immutable snapshot of the download target and free space, built only by
     * getDownloadLocationInfo through the package-private constructor.
     */
    public static class DownloadLocationInfo {
        private final boolean downloadToInternalStorage;
        private final double freeGBBuiltIn;
        private final double freeGBExternal;
        private final boolean externalAvailable;

        DownloadLocationInfo(boolean toInternal, double builtIn, double external, boolean available) {
            downloadToInternalStorage = toInternal;
            freeGBBuiltIn = builtIn;
            freeGBExternal = external;
            externalAvailable = available;
        }

        public boolean isDownloadToInternalStorage() {
            return downloadToInternalStorage;
        }

        public double getFreeGBBuiltIn() {
            return freeGBBuiltIn;
        }

        public double getFreeGBExternal() {
            return freeGBExternal;
        }

        public boolean isExternalAvailable() {
            return externalAvailable;
        }
    }

    /**
     * Sums the bytes held in both caches and rounds to whole GB, so 1.6 GB shows as 2 and anything
     * under 0.5 GB shows as 0.
     */
    public int totalDownloadedSpace() {
        long totalDownloadedSpaceBytes = internalCache.getCacheSpace() + externalCache.getCacheSpace();
        return (int) Math.round(totalDownloadedSpaceBytes / bytesPerGB);
    }

    /**
     * Does nothing when the library is not cached. Only movies in COMPLETE state are removed from
     * the download controller and have their download data cleared, so other entries keep their
     * state.
     */
    public void deleteDownloadedMovies() {
        LibraryContents contents = libraryContentsProvider.getLibraryContentsIfCached();
        if (contents != null) {
            for (Movie movie: contents.getListOfDownloadedMovies()) {
                if (movie.getDownloadState() == Movie.DownloadState.COMPLETE) {
                    downloadController.removeDownload(movie);
                    movie.clearDownloadData();
                }
            }
            // The button is disabled only if the count has reached zero; when some downloaded
            // movies remain, the view is not updated here.
            if (contents.getCountOfDownloadedMovies() == 0) {
                view.deleteButtonDeactivate();
            }
        }
    }

    /**
     * A missing library counts as zero movies, which disables the button. The download size is
     * computed only when there is at least one movie.
     */
    public void updateDeleteButtonWithMovieCount() {
        LibraryContents libraryContents = libraryContentsProvider.getLibraryContentsIfCached();
        int numberOfMovies = 0;
        if (libraryContents != null) {
            numberOfMovies = libraryContents.getCountOfDownloadedMovies();
        }
        if (numberOfMovies > 0) {
            int totalDownloadSize = totalDownloadedSpace();
            view.deleteButtonActive(numberOfMovies, totalDownloadSize);
        } else {
            view.deleteButtonDeactivate();
        }
    }
}
