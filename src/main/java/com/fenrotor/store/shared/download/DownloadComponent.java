/*
 * Declares a singleton-scoped Dagger component that wires the ExoPlayer, foundation, application
 * and store API modules. It exposes the download pipeline's objects: DASH and HTTP source
 * factories, the offline licence helper, a player, the download manager and a DASH download
 * helper. Because it extends the connection and playback component interfaces, it can stand in
 * wherever either one is expected.
 */
package com.fenrotor.store.shared.download;

import com.fenrotor.digital.foundation.application.FoundationModule;
import com.fenrotor.store.shared.api.StoreApiModule;
import com.fenrotor.store.shared.application.StoreApplicationModule;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.drm.OfflineLicenseHelper;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        ExoPlayerModule.class,
        FoundationModule.class,
        StoreApplicationModule.class,
        StoreApiModule.class
})

public interface DownloadComponent extends DownloadInternetConnectionComponent, DownloadPlaybackComponent {
    DashMediaSource.Factory dashMediaSourceFactory();
    HttpDataSource.Factory httpDataSourceFactory();
    DataSource.Factory dataSourceFactory();
    OfflineLicenseHelper offlineLicenseHelper();
    SimpleExoPlayer simpleExoPlayer();
    DownloadManager downloadManager();
    DownloadHelper dashDownloadHelper();
}
