/*
 * Wires ExoPlayer caption objects (a data spec, a file data source, a single-sample media source
 * factory and a format) from one CaptionsModule given through the Builder. A single FileDataSource
 * is cached and shared by captionsDataSource and by the data source factory behind
 * captionsFactory. The other accessors ask the module again on every call. build must get a module
 * first.
 */
package com.fenrotor.store.shared.download;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.FileDataSource;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCaptionsLoaderComponent implements CaptionsLoaderComponent {
  private final DaggerCaptionsLoaderComponent captionsLoaderComponent = this;

  /**
   * Wrapped in DoubleCheck, so the module's FileDataSource is created lazily on the first get and
   * the same instance is returned afterwards.
   */
  private Provider<FileDataSource> providesFileDataProvider;

  private final CaptionsModule captionsModule;

  private DaggerCaptionsLoaderComponent(CaptionsModule captionsModuleParam) {
    this.captionsModule = captionsModuleParam;
    // Must run before any accessor, since they all read providesFileDataProvider.
    initialize(captionsModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private DataSource.Factory dataSourceFactory() {
    // Each call builds a new factory, but each one wraps the same cached FileDataSource.
    return CaptionsModule_ProvidesFileDataSourceFactoryFactory.providesFileDataSourceFactory(captionsModule, providesFileDataProvider.get());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CaptionsModule captionsModuleParam) {
    this.providesFileDataProvider = DoubleCheck.provider(CaptionsModule_ProvidesFileDataFactory.create(captionsModuleParam));
  }

  @Override
  @SuppressWarnings("unchecked")
  public DataSpec captionsDataSpec() {
    // Not cached: the module is asked for a DataSpec on each call.
    return CaptionsModule_ProvidesDataSpecFactory.providesDataSpec(captionsModule);
  }

  @Override
  public FileDataSource captionsDataSource() {
    return providesFileDataProvider.get();
  }

  @Override
  @SuppressWarnings("unchecked")
  public SingleSampleMediaSource.Factory captionsFactory() {
    return CaptionsModule_ProvidesCaptionsFactoryFactory.providesCaptionsFactory(captionsModule, dataSourceFactory());
  }

  @Override
  public Format captionsFormat() {
    return CaptionsModule_ProvidesCaptionsFormatFactory.providesCaptionsFormat(captionsModule);
  }

  public static final class Builder {
    private CaptionsModule captionsModule;

    private Builder() {
    }

    public Builder captionsModule(CaptionsModule captionsModule) {
      // A null module fails here rather than at build.
      this.captionsModule = Preconditions.checkNotNull(captionsModule);
      return this;
    }

    public CaptionsLoaderComponent build() {
      // Throws IllegalStateException when captionsModule was never set.
      Preconditions.checkBuilderRequirement(captionsModule, CaptionsModule.class);
      return new DaggerCaptionsLoaderComponent(captionsModule);
    }
  }
}
