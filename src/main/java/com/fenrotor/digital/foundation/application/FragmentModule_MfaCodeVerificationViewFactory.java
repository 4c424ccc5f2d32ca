/*
 * Supplies an MfaCodeVerificationView from FragmentModule's mfaCodeVerificationView method and
 * rejects a null result, mirroring the challenge view factory.
 */
package com.fenrotor.digital.foundation.application;

import com.fenrotor.digital.foundation.screens.mfa.MfaCodeVerificationView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_MfaCodeVerificationViewFactory
    implements Factory<MfaCodeVerificationView> {
  private final FragmentModule module;

  public FragmentModule_MfaCodeVerificationViewFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public MfaCodeVerificationView get() {
    // No view is stored here, and the module method runs on each call.
    return mfaCodeVerificationView(module);
  }

  public static FragmentModule_MfaCodeVerificationViewFactory create(FragmentModule module) {
    // The static create helper builds the factory from the module alone, as there are no provider
    // dependencies.
    return new FragmentModule_MfaCodeVerificationViewFactory(module);
  }

  public static MfaCodeVerificationView mfaCodeVerificationView(FragmentModule instance) {
    // Null from the module causes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.mfaCodeVerificationView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
