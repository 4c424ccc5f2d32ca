/*
 * Supplies a DrawableHelper from the module's provideDrawableHelper method, which takes no
 * dependencies, so the factory holds only the module.
 */
package com.fenrotor.digital.foundation.application;

import com.fenrotor.digital.foundation.util.DrawableHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideDrawableHelperFactory implements Factory<DrawableHelper> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDrawableHelperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DrawableHelper get() {
    // Each call reaches the module again, and this factory keeps no instance between calls.
    return provideDrawableHelper(module);
  }

  public static ApplicationModule_ProvideDrawableHelperFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideDrawableHelperFactory(module);
  }

  public static DrawableHelper provideDrawableHelper(ApplicationModule instance) {
    // A null from the module fails here with a NullPointerException instead of reaching the
    // injection site.
    return Preconditions.checkNotNull(
        instance.provideDrawableHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
