/*
 * Dagger factory for MfaContactNumberEnrollView. Each get runs the module's
 * mfaContactNumberEnrollView through the static helper, which rejects a null result with a
 * NullPointerException. No view is cached, so repeated gets yield whatever the module builds each
 * time.
 */
package com.fenrotor.digital.foundation.application;

import com.fenrotor.digital.foundation.screens.mfa.MfaContactNumberEnrollView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_MfaContactNumberEnrollViewFactory 
    implements Factory<MfaContactNumberEnrollView> {
  private final ViewModule module;

  public ViewModule_MfaContactNumberEnrollViewFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public MfaContactNumberEnrollView get() {
    return mfaContactNumberEnrollView(module);
  }

  public static ViewModule_MfaContactNumberEnrollViewFactory create(ViewModule module) {
    return new ViewModule_MfaContactNumberEnrollViewFactory(module);
  }

  public static MfaContactNumberEnrollView mfaContactNumberEnrollView(ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.mfaContactNumberEnrollView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
