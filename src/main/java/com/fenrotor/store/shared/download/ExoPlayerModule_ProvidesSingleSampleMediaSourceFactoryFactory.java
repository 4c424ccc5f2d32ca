/*
 * Supplies a SingleSampleMediaSource.Factory for injection by taking an HttpDataSource.Factory and
 * a second DataSource.Factory from their providers and handing both to
 * ExoPlayerModule.providesSingleSampleMediaSourceFactory. The module and both providers are fixed
 * at construction. Each get() resolves both providers again, so whether callers share one result
 * depends on those providers and the module method. A null from the module method fails in
 * Preconditions.checkNotNullFromProvides instead of being injected.
 */
package com.fenrotor.store.shared.download;

import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExoPlayerModule_ProvidesSingleSampleMediaSourceFactoryFactory
    implements Factory<SingleSampleMediaSource.Factory> {
  private final ExoPlayerModule module;

  /**
   * Resolved on every get(), before the file-backed provider, because Java evaluates the call's
   * arguments left to right.
   */
  private final Provider<HttpDataSource.Factory> httpDataSourceFactoryProvider;

  private final Provider<DataSource.Factory> fileDataSourceFactoryProvider;

  public ExoPlayerModule_ProvidesSingleSampleMediaSourceFactoryFactory(
      ExoPlayerModule module,
      Provider<HttpDataSource.Factory> httpDataSourceFactoryProvider,
      Provider<DataSource.Factory> fileDataSourceFactoryProvider) {
    this.module = module;
    this.httpDataSourceFactoryProvider = httpDataSourceFactoryProvider;
    this.fileDataSourceFactoryProvider = fileDataSourceFactoryProvider;
  }

  @Override
  public SingleSampleMediaSource.Factory get() {
    return providesSingleSampleMediaSourceFactory(module, httpDataSourceFactoryProvider.get(), fileDataSourceFactoryProvider.get());
  }

  public static ExoPlayerModule_ProvidesSingleSampleMediaSourceFactoryFactory create(
      ExoPlayerModule module,
      Provider<HttpDataSource.Factory> httpDataSourceFactoryProvider,
      Provider<DataSource.Factory> fileDataSourceFactoryProvider) {
    return new ExoPlayerModule_ProvidesSingleSampleMediaSourceFactoryFactory(module, httpDataSourceFactoryProvider, fileDataSourceFactoryProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold both factories.
   */
  public static SingleSampleMediaSource.Factory providesSingleSampleMediaSourceFactory(
      ExoPlayerModule instance, HttpDataSource.Factory httpDataSourceFactory,
      DataSource.Factory fileDataSourceFactory) {
    return Preconditions.checkNotNullFromProvides(instance.providesSingleSampleMediaSourceFactory(httpDataSourceFactory, fileDataSourceFactory));
  }
}
