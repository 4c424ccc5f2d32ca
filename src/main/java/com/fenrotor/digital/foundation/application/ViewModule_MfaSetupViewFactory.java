/*
 * Dagger factory for MfaSetupView. get calls the module's mfaSetupView on every request and throws
 * a NullPointerException if it returns null, since the binding is not marked @Nullable.
 */
package com.fenrotor.digital.foundation.application;

import com.fenrotor.digital.foundation.screens.mfa.MfaSetupView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_MfaSetupViewFactory 
    implements Factory<MfaSetupView> {
  private final ViewModule module;

  public ViewModule_MfaSetupViewFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public MfaSetupView get() {
    return mfaSetupView(module);
  }

  public static ViewModule_MfaSetupViewFactory create(ViewModule module) {
    return new ViewModule_MfaSetupViewFactory(module);
  }

  public static MfaSetupView mfaSetupView(ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.mfaSetupView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
