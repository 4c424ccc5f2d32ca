/*
 * Supplies the SingleSampleMediaSource.Factory by passing the injected DataSource.Factory to
 * CaptionsModule.providesCaptionsFactory. get() resolves the data source factory and calls the
 * static helper, which invokes the module and throws on a null result. Because the module wraps a
 * singleton FileDataSource, factories from here read captions through that shared source.
 */
package com.fenrotor.store.shared.download;

import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CaptionsModule_ProvidesCaptionsFactoryFactory implements Factory<SingleSampleMediaSource.Factory> {
  private final CaptionsModule module;

  private final Provider<DataSource.Factory> factoryProvider;

  public CaptionsModule_ProvidesCaptionsFactoryFactory(CaptionsModule module,
      Provider<DataSource.Factory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public SingleSampleMediaSource.Factory get() {
    // The DataSource.Factory is resolved on each call, and a new SingleSampleMediaSource.Factory
    // is built every time.
    return providesCaptionsFactory(module, factoryProvider.get());
  }

  public static CaptionsModule_ProvidesCaptionsFactoryFactory create(CaptionsModule module,
      Provider<DataSource.Factory> factoryProvider) {
    return new CaptionsModule_ProvidesCaptionsFactoryFactory(module, factoryProvider);
  }

  public static SingleSampleMediaSource.Factory providesCaptionsFactory(CaptionsModule instance,
      DataSource.Factory factory) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesCaptionsFactory(factory));
  }
}
