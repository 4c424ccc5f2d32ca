/*
 * Assembles ExoPlayer playback objects for the ExoPlayerComponent interface by passing one
 * ExoPlayerModule into static ExoPlayerModule_* provider calls. Nothing is cached here, so every
 * public accessor walks its dependency chain again on each call. The HTTP data source factory and
 * the bandwidth meter are requested anew for every consumer. The chains run from bandwidth meter
 * to HTTP factory to data source factory to DASH chunk source, from HTTP factory to DRM callback
 * to DRM session manager, and from bandwidth meter to track selection factory to track selector to
 * player. Instances come only from builder().exoPlayerModule(...).build().
 */
package com.fenrotor.store.shared.download;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.dash.DashChunkSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import dagger.internal.Preconditions;

public final class DaggerExoPlayerComponent implements ExoPlayerComponent {
  private final ExoPlayerModule exoPlayerModule;

  private final DaggerExoPlayerComponent exoPlayerComponent = this;

  /**
   * Private, so the only way to construct one is through Builder.build(), which has already
   * checked that the module is present.
   */
  private DaggerExoPlayerComponent(ExoPlayerModule exoPlayerModuleParam) {

    this.exoPlayerModule = exoPlayerModuleParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Combines a bandwidth meter and an HTTP data source factory, both requested from the module on
   * this call rather than shared with other accessors.
   */
  private DataSource.Factory dataSourceFactory() {
    return ExoPlayerModule_ProvidesDataSourceFactoryFactory.providesDataSourceFactory(
        exoPlayerModule, ExoPlayerModule_ProvidesDefaultBandwidthMeterFactory.providesDefaultBandwidthMeter(exoPlayerModule), httpDataSourceFactory());
  }

  private DashChunkSource.Factory dashChunkSourceFactory() {
    return ExoPlayerModule_ProvidesDashChunkSourceFactoryFactory.providesDashChunkSourceFactory(
        exoPlayerModule, dataSourceFactory());
  }

  /**
   * Track selection uses its own bandwidth meter request, separate from the one feeding the HTTP
   * factory.
   */
  private ExoTrackSelection.Factory trackSelectionFactory() {
    return ExoPlayerModule_ProvidesTrackSelectionFactoryFactory.providesTrackSelectionFactory(
        exoPlayerModule, ExoPlayerModule_ProvidesDefaultBandwidthMeterFactory.providesDefaultBandwidthMeter(exoPlayerModule));
  }

  private DefaultTrackSelector defaultTrackSelector() {
    return ExoPlayerModule_ProvidesTrackSelectorFactory.providesTrackSelector(exoPlayerModule, trackSelectionFactory());
  }

  private HttpMediaDrmCallback httpMediaDrmCallback() {
    return ExoPlayerModule_ProvidesHttpMediaDrmCallbackFactory.providesHttpMediaDrmCallback(
        exoPlayerModule, httpDataSourceFactory());
  }

  /**
   * DRM sessions get their licences through an HTTP callback, which in turn fetches over another
   * HTTP data source factory request.
   */
  private DrmSessionManager drmSessionManager() {
    return ExoPlayerModule_ProvidesDrmSessionManagerFactory.providesDrmSessionManager(
        exoPlayerModule, httpMediaDrmCallback());
  }

  /**
   * Pulls three separately built chains (chunk source, manifest data source and DRM session
   * manager), so one call triggers several HTTP factory requests.
   */
  @Override
  public DashMediaSource.Factory dashMediaSourceFactory() {
    return ExoPlayerModule_ProvidesDashMediaSourceFactoryFactory.providesDashMediaSourceFactory(
        exoPlayerModule, dashChunkSourceFactory(), dataSourceFactory(), drmSessionManager());
  }

  @Override
  public HttpDataSource.Factory httpDataSourceFactory() {
    return ExoPlayerModule_ProvidesHttpDataSourceFactoryFactory.providesHttpDataSourceFactory(
        exoPlayerModule, ExoPlayerModule_ProvidesDefaultBandwidthMeterFactory.providesDefaultBandwidthMeter(exoPlayerModule));
  }

  @Override
  public SingleSampleMediaSource.Factory singleSampleMediaSourceFactory() {
    return ExoPlayerModule_ProvidesSingleSampleMediaSourceFactoryFactory.providesSingleSampleMediaSourceFactory(
        exoPlayerModule, httpDataSourceFactory(), dataSourceFactory());
  }

  @Override
  public SimpleExoPlayer simpleExoPlayer() {
    return ExoPlayerModule_ProvidesSimpleExoPlayerFactory.providesSimpleExoPlayer(
        exoPlayerModule, ExoPlayerModule_ProvidesDefaultRenderersFactoryFactory.providesDefaultRenderersFactory(exoPlayerModule), defaultTrackSelector());
  }

  @Override
  public Format textSampleFormat() {
    return ExoPlayerModule_ProvidesTextSampleFormatFactory.providesTextSampleFormat(exoPlayerModule);
  }

  public static final class Builder {
    private ExoPlayerModule exoPlayerModule;

    private Builder() {
    }

    /**
     * Rejects null at once instead of failing later in build().
     */
    public Builder exoPlayerModule(ExoPlayerModule exoPlayerModule) {
      this.exoPlayerModule = Preconditions.checkNotNull(exoPlayerModule);
      return this;
    }

    public ExoPlayerComponent build() {
      // Fails if exoPlayerModule(...) was never called, because every accessor needs the module.
      Preconditions.checkBuilderRequirement(exoPlayerModule, ExoPlayerModule.class);
      return new DaggerExoPlayerComponent(exoPlayerModule);
    }
  }
}
