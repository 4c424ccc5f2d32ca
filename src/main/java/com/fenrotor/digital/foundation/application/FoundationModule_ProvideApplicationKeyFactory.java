/*
 * Supplies a String from FoundationModule's provideApplicationKey method and refuses a null one.
 */
package com.fenrotor.digital.foundation.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FoundationModule_ProvideApplicationKeyFactory implements Factory<String> {
  private final FoundationModule module;

  public FoundationModule_ProvideApplicationKeyFactory(FoundationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // The module method runs on each call, and the key is not cached here.
    return provideApplicationKey(module);
  }

  public static FoundationModule_ProvideApplicationKeyFactory create(FoundationModule module) {
    return new FoundationModule_ProvideApplicationKeyFactory(module);
  }

  public static String provideApplicationKey(FoundationModule instance) {
    // checkNotNull rejects only null, throwing NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideApplicationKey(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
