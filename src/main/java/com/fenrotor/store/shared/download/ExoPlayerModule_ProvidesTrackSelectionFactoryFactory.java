/*
 * Builds an ExoTrackSelection.Factory for injection from ExoPlayerModule and a
 * DefaultBandwidthMeter provider. get() resolves the meter and passes it to the static
 * providesTrackSelectionFactory, which delegates to the module and rejects a null result. The
 * track selector factory in this package takes a Provider of this same ExoTrackSelection.Factory
 * type.
 */
package com.fenrotor.store.shared.download;

import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExoPlayerModule_ProvidesTrackSelectionFactoryFactory implements Factory<ExoTrackSelection.Factory> {
  private final ExoPlayerModule module;

  /**
   * Resolved once per get(); nothing is cached in this class, so any sharing of the meter is up to
   * the provider.
   */
  private final Provider<DefaultBandwidthMeter> bandwidthMeterProvider;

  public ExoPlayerModule_ProvidesTrackSelectionFactoryFactory(
      ExoPlayerModule module, Provider<DefaultBandwidthMeter> bandwidthMeterProvider) {
    this.module = module;
    this.bandwidthMeterProvider = bandwidthMeterProvider;
  }

  @Override
  public ExoTrackSelection.Factory get() {
    return providesTrackSelectionFactory(module, bandwidthMeterProvider.get());
  }

  public static ExoPlayerModule_ProvidesTrackSelectionFactoryFactory create(
      ExoPlayerModule module, Provider<DefaultBandwidthMeter> bandwidthMeterProvider) {
    return new ExoPlayerModule_ProvidesTrackSelectionFactoryFactory(module, bandwidthMeterProvider);
  }

  public static ExoTrackSelection.Factory providesTrackSelectionFactory(
      ExoPlayerModule instance, DefaultBandwidthMeter bandwidthMeter) {
    return Preconditions.checkNotNullFromProvides(instance.providesTrackSelectionFactory(bandwidthMeter));
  }
}
