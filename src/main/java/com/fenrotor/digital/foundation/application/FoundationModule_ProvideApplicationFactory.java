/*
 * Supplies an Application from FoundationModule's provideApplication method, which takes no
 * arguments, and rejects a null result.
 */
package com.fenrotor.digital.foundation.application;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FoundationModule_ProvideApplicationFactory implements Factory<Application> {
  private final FoundationModule module;

  public FoundationModule_ProvideApplicationFactory(FoundationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    // Each call goes back to the module, and no Application is stored in this factory.
    return provideApplication(module);
  }

  public static FoundationModule_ProvideApplicationFactory create(FoundationModule module) {
    return new FoundationModule_ProvideApplicationFactory(module);
  }

  public static Application provideApplication(FoundationModule instance) {
    // A null Application leads to NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideApplication(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
