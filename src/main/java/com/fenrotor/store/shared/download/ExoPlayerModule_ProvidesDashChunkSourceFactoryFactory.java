/*
 * Dagger factory that makes a DASH chunk source factory: each get pulls a data source factory from
 * its provider and passes it with the module to the static proxy. The proxy calls the module's
 * provider method and passes the result through Preconditions, so a null from the module throws
 * instead of being injected. create wraps a module and a provider; nothing is cached, so every get
 * builds a new chunk source factory over whatever data source the provider returns.
 */
package com.fenrotor.store.shared.download;

import com.google.android.exoplayer2.source.dash.DashChunkSource;
import com.google.android.exoplayer2.upstream.DataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExoPlayerModule_ProvidesDashChunkSourceFactoryFactory implements Factory<DashChunkSource.Factory> {
  private final ExoPlayerModule module;

  private final Provider<DataSource.Factory> dataSourceFactoryProvider;

  public ExoPlayerModule_ProvidesDashChunkSourceFactoryFactory(
      ExoPlayerModule module,
      Provider<DataSource.Factory> dataSourceFactoryProvider) {
    this.module = module;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
  }

  @Override
  public DashChunkSource.Factory get() {
    // The data source factory is resolved on each call, so cache mode follows the module's
    // construction.
    return providesDashChunkSourceFactory(module, dataSourceFactoryProvider.get());
  }

  public static ExoPlayerModule_ProvidesDashChunkSourceFactoryFactory create(
      ExoPlayerModule module,
      Provider<DataSource.Factory> dataSourceFactoryProvider) {
    return new ExoPlayerModule_ProvidesDashChunkSourceFactoryFactory(module, dataSourceFactoryProvider);
  }

  /** Proxies {@link ExoPlayerModule#providesDashChunkSourceFactory(DataSource.Factory)}. */
  public static DashChunkSource.Factory providesDashChunkSourceFactory(
      ExoPlayerModule instance,
      DataSource.Factory dataSourceFactory) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesDashChunkSourceFactory(dataSourceFactory));
  }
}
