/*
 * Dagger module that builds ExoPlayer playback, DRM and offline download objects from values fixed
 * when it is constructed. The four constructors pick a mode: license server URL and token for
 * streaming DRM, a cache with a stored license, a cache alone, or a cache with a DASH media URL
 * for the download helper. Fields a mode does not set stay null. Providers read those fields, so
 * the cache decides whether data is read through it, the license decides whether the DRM session
 * manager runs in query mode, and only the download helper needs the media URL.
 */
package com.fenrotor.store.shared.download;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.OfflineLicenseHelper;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.offline.DefaultDownloaderFactory;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.WritableDownloadIndex;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.dash.DashChunkSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.android.exoplayer2.util.MimeTypes;

import dagger.Provides;

import java.io.File;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class ExoPlayerModule {

    private static final String TAG = "ExoPlayerModule";

    private final Context context;
    private final String userAgent;
    private final ErrorLogger errorLogger;
    private final String licenseUrl;
    private final String licenseToken;
    private final Cache cache;
    /**
     * Offline license bytes, copied at construction so later changes to the caller's array do not
     * reach the DRM session manager.
     */
    private final byte[] license;
    private final String mediaUrl;

    public ExoPlayerModule(Context context, ErrorLogger errorLogger, String userAgent, String licenseUrl, String licenseToken) {
        this.context = context;
        this.errorLogger = errorLogger;
        this.userAgent = userAgent;
        this.licenseUrl = licenseUrl;
        this.licenseToken = licenseToken;

        this.cache = null;
        this.license = null;
        this.mediaUrl = null;
    }

    /**
     * The license must be non-null, since it is cloned here.
     */
    public ExoPlayerModule(Context context, ErrorLogger errorLogger, String userAgent, Cache cache, byte[] license) {
        this.context = context;
        this.errorLogger = errorLogger;
        this.userAgent = userAgent;
        this.licenseUrl = null;
        this.licenseToken = null;
        this.cache = cache;
        this.license = license.clone();
        this.mediaUrl = null;
    }

    public ExoPlayerModule(Context context, ErrorLogger errorLogger, String userAgent, Cache cache) {
        this.context = context;
        this.errorLogger = errorLogger;
        this.userAgent = userAgent;
        this.licenseUrl = null;
        this.licenseToken = null;
        this.cache = cache;
        this.license = null;
        this.mediaUrl = null;
    }

    public ExoPlayerModule(Context context, ErrorLogger errorLogger, String userAgent, Cache cache, String mediaUrl) {
        this.context = context;
        this.errorLogger = errorLogger;
        this.userAgent = userAgent;
        this.licenseUrl = null;
        this.licenseToken = null;
        this.cache = cache;
        this.license = null;
        this.mediaUrl = mediaUrl;
    }

    @Provides
    DefaultBandwidthMeter providesDefaultBandwidthMeter() {
        return new DefaultBandwidthMeter();
    }

    /**
     * Unscoped providers run again for each injection, so each dependent gets its own HTTP factory
     * carrying the same user agent and a fresh bandwidth meter.
     */
    @Provides
    HttpDataSource.Factory providesHttpDataSourceFactory(DefaultBandwidthMeter defaultBandwidthMeter) {
        return new DefaultHttpDataSourceFactory(userAgent, defaultBandwidthMeter);
    }

    /**
     * With a cache, reads go through the cache with HTTP as the upstream; without one, the default
     * factory serves local and asset URIs itself and HTTP through the given factory.
     */
    @Provides
    DataSource.Factory providesDataSourceFactory(DefaultBandwidthMeter defaultBandwidthMeter,
                                                            HttpDataSource.Factory httpDataSourceFactory) {
        if (cache != null) {
            return new CacheDataSourceFactory(cache, httpDataSourceFactory);
        }
        return new DefaultDataSourceFactory(context, defaultBandwidthMeter, httpDataSourceFactory);
    }

    @Provides
    ExoTrackSelection.Factory providesTrackSelectionFactory(DefaultBandwidthMeter defaultBandwidthMeter) {
        return new AdaptiveTrackSelection.Factory();
    }

    @Provides
    DefaultTrackSelector providesTrackSelector(ExoTrackSelection.Factory trackSelectionFactory) {
        return new DefaultTrackSelector(trackSelectionFactory);
    }

    @Provides
    EventLogger providesEventLogger(DefaultTrackSelector defaultTrackSelector) {
        return new EventLogger(defaultTrackSelector);
    }

    @Provides
    DashChunkSource.Factory providesDashChunkSourceFactory(DataSource.Factory dataSourceFactory) {
        return new DefaultDashChunkSource.Factory(dataSourceFactory);
    }

    /**
     * The chunk source and the manifest loader both use the injected data source, so in cache mode
     * DASH segments and manifests come from the cache.
     */
    @Provides
    DashMediaSource.Factory providesDashMediaSourceFactory(DashChunkSource.Factory dashChunkSourceFactory, DataSource.Factory dataSourceFactory, DrmSessionManager drmSessionManager) {
        return new DashMediaSource.Factory(dashChunkSourceFactory, dataSourceFactory).setDrmSessionManager(drmSessionManager);
    }

    @Provides
    SingleSampleMediaSource.Factory providesSingleSampleMediaSourceFactory(HttpDataSource.Factory defaultHttpDataSourceFactory, DataSource.Factory dataSourceFactory) {
        // Prefers the general data source factory so that in cache mode subtitle samples are read
        // through the cache; the plain HTTP factory is used when it is null.
        if (dataSourceFactory != null) {
            return new SingleSampleMediaSource.Factory(dataSourceFactory);
        }
        return new SingleSampleMediaSource.Factory(defaultHttpDataSourceFactory);
    }

    @Provides
    HttpMediaDrmCallback providesHttpMediaDrmCallback(HttpDataSource.Factory defaultHttpDataSourceFactory) {
        // Uses licenseUrl, which only the first constructor sets; when a token is present it is
        // sent as a key request property on every license request.
        HttpMediaDrmCallback httpMediaDrmCallback =
                new HttpMediaDrmCallback(licenseUrl, defaultHttpDataSourceFactory);
        if (licenseToken != null) {
            httpMediaDrmCallback.setKeyRequestProperty("LicenseRequestToken", licenseToken);
        }
        return httpMediaDrmCallback;
    }

    @Provides
    Handler providesHandler() {
        // new Handler() binds to the calling thread's Looper, so it must be injected on a thread
        // that has one.
        return new Handler();
    }

    @Provides
    DrmSessionManager providesDrmSessionManager(HttpMediaDrmCallback httpMediaDrmCallback) {
        // Stays null, after the error is logged, when the device does not support Widevine, and
        // the null is returned.
        DefaultDrmSessionManager drmSessionManager = null;
        try {
            // Widevine session manager built on the platform MediaDrm, with no optional key
            // request parameters and multi-session turned off.
            drmSessionManager =
                    new DefaultDrmSessionManager(
                            C.WIDEVINE_UUID,
                            FrameworkMediaDrm.newInstance(C.WIDEVINE_UUID),
                            httpMediaDrmCallback,
                            null,
                            false,
                            0);
        } catch (UnsupportedDrmException e) {
            errorLogger.logError(e);
        }
        // With a stored license, query mode restores that offline license so its status can be
        // queried instead of a new one being requested.
        if (drmSessionManager != null && license != null) {
            drmSessionManager.setMode(DefaultDrmSessionManager.MODE_QUERY, license);
        }
        return drmSessionManager;
    }

    @Provides
    RenderersFactory providesDefaultRenderersFactory() {
        // Turns on extension renderers, so they are used when present alongside the built-in ones.
        return new DefaultRenderersFactory(context, DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
    }

    @Provides
    SimpleExoPlayer providesSimpleExoPlayer(RenderersFactory renderersFactory, DefaultTrackSelector defaultTrackSelector) {
        return new SimpleExoPlayer.Builder(context, renderersFactory)
                .setTrackSelector(defaultTrackSelector).build();
    }

    @Provides
    CacheDataSource.Factory providesDownloaderConstructorHelper(HttpDataSource.Factory dataSourceFactory) {
        return new CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(dataSourceFactory);
    }

    /**
     * Scoped to the component, so there is one download manager per component and the tracker is
     * registered with it once.
     */
    @Provides
    @Singleton
    DownloadManager providesDownloadManager(CacheDataSource.Factory downloaderConstructorHelper, WritableDownloadIndex downloadActionFile, DownloadTracker downloadTracker) {
        DownloadManager downloadManager = new DownloadManager(
                context,
                downloadActionFile,
                new DefaultDownloaderFactory(downloaderConstructorHelper));
        // Runs one download at a time, and a failing download is retried at least five times
        // before it is marked failed.
        downloadManager.setMaxParallelDownloads(1);
        downloadManager.setMinRetryCount(5);
        // The tracker writes each state change into the cached movie, which is where
        // DownloadPoller reads download state from.
        downloadManager.addListener(downloadTracker);

        return downloadManager;
    }

    @Provides
    DownloadHelper providesDashDownloadHelper(HttpDataSource.Factory dataSourceFactory) {
        // Parses the mediaUrl that only the fourth constructor sets.
        Uri mediaContentUrl = Uri.parse(mediaUrl);
        // Calls the renderers provider method directly, so the helper gets its own renderers
        // factory rather than an injected one.
        return DownloadHelper.forDash(context, mediaContentUrl, dataSourceFactory, providesDefaultRenderersFactory());
    }

    @Provides
    OfflineLicenseHelper providesOfflineLicenseHelper(HttpMediaDrmCallback callback) {

        // Null is returned, after logging, when Widevine is unsupported.
        OfflineLicenseHelper offlineLicenseHelper = null;
        try {
            // Shares the playback license callback, so offline licenses are requested from the
            // same license URL with the same token property.
            offlineLicenseHelper = new OfflineLicenseHelper(
                    C.WIDEVINE_UUID,
                    new ExoMediaDrm.AppManagedProvider(FrameworkMediaDrm.newInstance(C.WIDEVINE_UUID)),
                    callback,
                    null,
                    new DrmSessionEventListener.EventDispatcher());
        } catch (UnsupportedDrmException e) {
            errorLogger.logError(e);
        }
        return offlineLicenseHelper;
    }

    @Provides
    Format providesTextSampleFormat() {
        // TTML text format with no id, flagged as the default selection, in the en-CA language.
        return Format.createTextSampleFormat(
                null,
                MimeTypes.APPLICATION_TTML,
                C.SELECTION_FLAG_DEFAULT,
                "en-CA");
    }

}
