/*
 * Supplies the FileDataSource by calling CaptionsModule.providesFileData through a static helper
 * that throws if the module returns null. Single-instance behaviour comes from the Singleton scope
 * in the component, not from this class.
 */
package com.fenrotor.store.shared.download;

import com.google.android.exoplayer2.upstream.FileDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CaptionsModule_ProvidesFileDataFactory implements Factory<FileDataSource> {
  private final CaptionsModule module;

  public CaptionsModule_ProvidesFileDataFactory(CaptionsModule module) {
    this.module = module;
  }

  @Override
  public FileDataSource get() {
    // Called without caching, each get() creates another FileDataSource.
    return providesFileData(module);
  }

  public static CaptionsModule_ProvidesFileDataFactory create(CaptionsModule module) {
    return new CaptionsModule_ProvidesFileDataFactory(module);
  }

  public static FileDataSource providesFileData(CaptionsModule instance) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesFileData());
  }
}
