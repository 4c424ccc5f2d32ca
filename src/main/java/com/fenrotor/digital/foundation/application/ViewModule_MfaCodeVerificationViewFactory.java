/*
 * Dagger factory for MfaCodeVerificationView. Every get call delegates to the module's
 * mfaCodeVerificationView, keeps no instance between calls, and throws a NullPointerException with
 * the given message when the module returns null.
 */
package com.fenrotor.digital.foundation.application;

import com.fenrotor.digital.foundation.screens.mfa.MfaCodeVerificationView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_MfaCodeVerificationViewFactory 
    implements Factory<MfaCodeVerificationView> {
  private final ViewModule module;

  public ViewModule_MfaCodeVerificationViewFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public MfaCodeVerificationView get() {
    return mfaCodeVerificationView(module);
  }

  public static ViewModule_MfaCodeVerificationViewFactory create(ViewModule module) {
    return new ViewModule_MfaCodeVerificationViewFactory(module);
  }

  public static MfaCodeVerificationView mfaCodeVerificationView(ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.mfaCodeVerificationView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
