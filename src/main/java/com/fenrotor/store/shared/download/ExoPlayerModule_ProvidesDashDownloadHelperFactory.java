/*
 * Dagger factory for the DASH download helper: each get pulls an HTTP data source factory and has
 * the module build a helper for the media URL it was constructed with. The static proxy passes the
 * result through Preconditions, which throws on null. Nothing is cached here, so every injection
 * prepares a fresh helper for the same URL.
 */
package com.fenrotor.store.shared.download;

import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExoPlayerModule_ProvidesDashDownloadHelperFactory implements Factory<DownloadHelper> {
  private final ExoPlayerModule module;

  private final Provider<HttpDataSource.Factory> factoryProvider;

  public ExoPlayerModule_ProvidesDashDownloadHelperFactory(
      ExoPlayerModule module,
      Provider<HttpDataSource.Factory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public DownloadHelper get() {
    // Needs a module built with the media URL constructor, because the helper parses that URL.
    return providesDashDownloadHelper(module, factoryProvider.get());
  }

  public static ExoPlayerModule_ProvidesDashDownloadHelperFactory create(
      ExoPlayerModule module,
      Provider<HttpDataSource.Factory> factoryProvider) {
    return new ExoPlayerModule_ProvidesDashDownloadHelperFactory(module, factoryProvider);
  }

  /** Proxies {@link ExoPlayerModule#providesDashDownloadHelper(HttpDataSource.Factory)}. */
  public static DownloadHelper providesDashDownloadHelper(
      ExoPlayerModule instance,
      HttpDataSource.Factory factory) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesDashDownloadHelper(factory));
  }
}
