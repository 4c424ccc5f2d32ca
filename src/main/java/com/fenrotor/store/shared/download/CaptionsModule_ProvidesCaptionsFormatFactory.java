/*
 * Supplies the caption Format by calling CaptionsModule.providesCaptionsFormat through a static
 * helper that throws if the module returns null. get() needs no other dependencies, so it only
 * forwards the module.
 */
package com.fenrotor.store.shared.download;

import com.google.android.exoplayer2.Format;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CaptionsModule_ProvidesCaptionsFormatFactory implements Factory<Format> {
  private final CaptionsModule module;

  public CaptionsModule_ProvidesCaptionsFormatFactory(CaptionsModule module) {
    this.module = module;
  }

  @Override
  public Format get() {
    // Each call builds a new Format object.
    return providesCaptionsFormat(module);
  }

  public static CaptionsModule_ProvidesCaptionsFormatFactory create(CaptionsModule module) {
    return new CaptionsModule_ProvidesCaptionsFormatFactory(module);
  }

  public static Format providesCaptionsFormat(CaptionsModule instance) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesCaptionsFormat());
  }
}
