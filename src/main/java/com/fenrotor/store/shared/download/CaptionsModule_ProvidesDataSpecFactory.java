/*
 * Supplies the DataSpec for the caption file by asking CaptionsModule, which holds the file URI
 * fixed when the module was built. The static helper rejects a null result.
 */
package com.fenrotor.store.shared.download;

import com.google.android.exoplayer2.upstream.DataSpec;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CaptionsModule_ProvidesDataSpecFactory implements Factory<DataSpec> {
  private final CaptionsModule module;

  public CaptionsModule_ProvidesDataSpecFactory(CaptionsModule module) {
    this.module = module;
  }

  @Override
  public DataSpec get() {
    // Each call returns a new DataSpec that points at the same URI.
    return providesDataSpec(module);
  }

  public static CaptionsModule_ProvidesDataSpecFactory create(CaptionsModule module) {
    return new CaptionsModule_ProvidesDataSpecFactory(module);
  }

  public static DataSpec providesDataSpec(CaptionsModule instance) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesDataSpec());
  }
}
