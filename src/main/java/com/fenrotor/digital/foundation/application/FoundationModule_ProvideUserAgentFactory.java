/*
 * Supplies a String from FoundationModule's provideUserAgent method and refuses a null value.
 */
package com.fenrotor.digital.foundation.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FoundationModule_ProvideUserAgentFactory implements Factory<String> {
  private final FoundationModule module;

  public FoundationModule_ProvideUserAgentFactory(FoundationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // The module method is invoked on each call, with no caching in this factory.
    return provideUserAgent(module);
  }

  public static FoundationModule_ProvideUserAgentFactory create(FoundationModule module) {
    return new FoundationModule_ProvideUserAgentFactory(module);
  }

  public static String provideUserAgent(FoundationModule instance) {
    // A null user agent raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideUserAgent(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
