/*
 * Exposes the Format built by ExoPlayerModule.providesTextSampleFormat as an injectable Factory.
 * It holds only the module and asks it again on each get().
 */
package com.fenrotor.store.shared.download;

import com.google.android.exoplayer2.Format;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExoPlayerModule_ProvidesTextSampleFormatFactory implements Factory<Format> {
  private final ExoPlayerModule module;

  public ExoPlayerModule_ProvidesTextSampleFormatFactory(ExoPlayerModule module) {
    this.module = module;
  }

  @Override
  public Format get() {
    return providesTextSampleFormat(module);
  }

  public static ExoPlayerModule_ProvidesTextSampleFormatFactory create(ExoPlayerModule module) {
    return new ExoPlayerModule_ProvidesTextSampleFormatFactory(module);
  }

  /**
   * A null Format from the module is rejected by checkNotNullFromProvides rather than injected.
   */
  public static Format providesTextSampleFormat(ExoPlayerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesTextSampleFormat());
  }
}
