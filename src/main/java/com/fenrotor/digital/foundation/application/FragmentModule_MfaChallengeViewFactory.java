/*
 * Supplies an MfaChallengeView from FragmentModule's mfaChallengeView method, with the module as
 * its only input, and rejects a null result.
 */
package com.fenrotor.digital.foundation.application;

import com.fenrotor.digital.foundation.screens.mfa.MfaChallengeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_MfaChallengeViewFactory implements Factory<MfaChallengeView> {
  private final FragmentModule module;

  public FragmentModule_MfaChallengeViewFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public MfaChallengeView get() {
    // Each call asks the module again, so whether one view is shared is up to FragmentModule.
    return mfaChallengeView(module);
  }

  public static FragmentModule_MfaChallengeViewFactory create(FragmentModule module) {
    return new FragmentModule_MfaChallengeViewFactory(module);
  }

  public static MfaChallengeView mfaChallengeView(FragmentModule instance) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.mfaChallengeView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
