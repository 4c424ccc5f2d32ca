/*
 * Singleton-scoped Dagger component exposing the player, both media source factories, the HTTP
 * data source factory and a default text format, all built by one ExoPlayerModule whose
 * constructor arguments decide caching and DRM setup.
 */
package com.fenrotor.store.shared.download;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = ExoPlayerModule.class)
public interface ExoPlayerComponent {
    SingleSampleMediaSource.Factory singleSampleMediaSourceFactory();
    DashMediaSource.Factory dashMediaSourceFactory();
    HttpDataSource.Factory httpDataSourceFactory();
    SimpleExoPlayer simpleExoPlayer();
    Format textSampleFormat();
}
