/*
 * Produces the DefaultTrackSelector for injection by resolving an ExoTrackSelection.Factory
 * provider and passing the result to ExoPlayerModule.providesTrackSelector. The provider's type
 * matches what ExoPlayerModule_ProvidesTrackSelectionFactoryFactory supplies, so the two chain
 * when a graph binds one to the other. Each get() asks the provider and the module afresh, and
 * checkNotNullFromProvides rejects a null selector.
 */
package com.fenrotor.store.shared.download;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExoPlayerModule_ProvidesTrackSelectorFactory implements Factory<DefaultTrackSelector> {
  private final ExoPlayerModule module;

  private final Provider<ExoTrackSelection.Factory> trackSelectionFactoryProvider;

  public ExoPlayerModule_ProvidesTrackSelectorFactory(
      ExoPlayerModule module, Provider<ExoTrackSelection.Factory> trackSelectionFactoryProvider) {
    this.module = module;
    this.trackSelectionFactoryProvider = trackSelectionFactoryProvider;
  }

  @Override
  public DefaultTrackSelector get() {
    return providesTrackSelector(module, trackSelectionFactoryProvider.get());
  }

  public static ExoPlayerModule_ProvidesTrackSelectorFactory create(
      ExoPlayerModule module, Provider<ExoTrackSelection.Factory> trackSelectionFactoryProvider) {
    return new ExoPlayerModule_ProvidesTrackSelectorFactory(module, trackSelectionFactoryProvider);
  }

  /**
   * Static path for callers that already hold a built selection factory.
   */
  public static DefaultTrackSelector providesTrackSelector(
      ExoPlayerModule instance, ExoTrackSelection.Factory trackSelectionFactory) {
    return Preconditions.checkNotNullFromProvides(instance.providesTrackSelector(trackSelectionFactory));
  }
}
