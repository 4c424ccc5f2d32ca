/*
 * Fetches an offline DRM license for a movie's DASH manifest and stores the license bytes on the
 * movie. downloadLicense(Movie, ...) runs the blocking work inside an Observable on the schedulers
 * from Composer.defaultSchedulers and builds a download component from the DRM token and
 * authorization. It then calls the byte[] overload, which reads the manifest, takes the DRM init
 * data from its first period and asks the component's OfflineLicenseHelper for the license. On
 * success the movie is saved and onSuccess runs; any false result logs a generic network error.
 * teardown() disposes the subscription kept in the disposable field.
 */
package com.fenrotor.store.shared.download;

import android.accounts.NetworkErrorException;
import android.net.Uri;

import com.fenrotor.digital.foundation.util.Composer;
import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.store.shared.application.ComponentProvider;
import com.fenrotor.store.shared.models.api.video.PlaybackType;
import com.fenrotor.store.shared.models.domain.movie.Movie;
import com.fenrotor.store.shared.models.domain.movie.MovieProvider;
import com.fenrotor.store.shared.util.ErrorInfo;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.DrmSession.DrmSessionException;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.drm.OfflineLicenseHelper;
import com.google.android.exoplayer2.source.dash.DashUtil;
import com.google.android.exoplayer2.upstream.DataSource;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.io.IOException;

import javax.inject.Inject;

public class LicenseDownloader
{
    private final ComponentProvider componentProvider;
    private final MovieProvider movieProvider;
    private final ErrorLogger errorLogger;
    private static final String TAG = "LicenseDownloader";
    /**
     * Holds only the subscription from the latest downloadLicense call; a second call replaces it,
     * so teardown disposes just that one.
     */
    private Disposable disposable;

    @Inject
    LicenseDownloader(
            ComponentProvider componentProvider,
            MovieProvider movieProvider,
            ErrorLogger errorLogger)
    {
        this.componentProvider = componentProvider;
        this.movieProvider = movieProvider;
        this.errorLogger = errorLogger;
    }

    void downloadLicense(Movie movie, String manifestUri, String drmToken, String drmAuthorization, Action onSuccess)
    {
        disposable = Observable.fromCallable(() -> {
            try
            {
                // A new component is created for each download from the token and authorization,
                // and both its data source factory and its license helper are used below.
                DownloadComponent downloadComponent = componentProvider.createDownloadLicenseComponent(drmToken, drmAuthorization);

                byte[] downloadedLicense = downloadLicense(
                        downloadComponent.dataSourceFactory().createDataSource(),
                        manifestUri,
                        downloadComponent);

                // Null means the component had no license helper; the overload has already logged
                // that, and returning false also logs the generic network error in the subscriber.
                if(downloadedLicense == null)
                {
                    return false;
                }
                // The license is set on the movie before save so that the saved movie carries it.
                movie.setDownloadedLicense(downloadedLicense);
                movieProvider.save(movie);

                return true;
            }
            catch (IOException | InterruptedException error)
            {
                // A caught failure is logged here with playback context and then falls through to
                // false, so it is logged twice: once with its real cause, once as the generic
                // network error.
                ErrorInfo errorInfo = ErrorInfo.playbackInfo(movie,
                        "N/A", false, movie.getEntitledScreenQuality(), PlaybackType.OFFLINE, movie.getDownloadedManifestUri());
                errorLogger.logError(error, errorInfo);
            }

            return false;
        })
                .compose(Composer.defaultSchedulers())
                .subscribe(licenseDownloads -> {
                    if(licenseDownloads)
                    {
                        onSuccess.run();
                    }
                    else
                    {
                        ErrorInfo errorInfo = ErrorInfo.playbackInfo(movie,
                                                                     "N/A", false, movie.getEntitledScreenQuality(), PlaybackType.OFFLINE, movie.getDownloadedManifestUri());
                        errorLogger.logError(new NetworkErrorException("Failed to download license"), errorInfo);
                    }
                });
    }

    /**
     * Attempts to download a DRM license using the supplied data source.
     *
     * @param dataSource The data source to use for downloading the license.
     * @param manifestUri Uri of the manifest to download the license from.
     * @param downloadComponent Component supplying the offline license helper.
     * @return The key set id of the downloaded license, or null if no license helper is available.
     * @throws DrmSessionException Thrown if the content is drm protected and the instantiation of a {@link DrmSession}
     *     fails.
     * @throws IOException Thrown if there's an error downloading the licence.
     * @throws InterruptedException Thrown if the license download was interrupted.
     */
    byte[] downloadLicense (DataSource dataSource, String manifestUri, DownloadComponent downloadComponent)
            throws DrmSessionException, IOException, InterruptedException
    {
        // The same data source reads the manifest and then the init data, and only period 0 is
        // used to find the DRM init data.
        Format drmInitData = DashUtil.loadFormatWithDrmInitData(
                dataSource,
                DashUtil.loadManifest(
                        dataSource,
                        Uri.parse(manifestUri)
                )
                .getPeriod(0));

        OfflineLicenseHelper downloadHelper = downloadComponent.offlineLicenseHelper();
        if(downloadHelper == null)
        {
            errorLogger.logError(new NullPointerException("Could not download license: OfflineLicenseHelper was null"));
            return null;
        }
        byte[] result = downloadHelper.downloadLicense(drmInitData);
        // The helper is released once the license bytes are in hand and is not used again.
        downloadHelper.release();

        return result;
    }

    public void teardown()
    {
        // Null until downloadLicense has been called at least once.
        if(disposable != null)
        {
            disposable.dispose();
        }
    }
}
