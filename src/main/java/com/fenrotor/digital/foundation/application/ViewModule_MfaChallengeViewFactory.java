/*
 * Dagger factory for MfaChallengeView. Each get calls the module's mfaChallengeView again without
 * caching, and the static helper throws a NullPointerException if that method returns null.
 */
package com.fenrotor.digital.foundation.application;

import com.fenrotor.digital.foundation.screens.mfa.MfaChallengeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_MfaChallengeViewFactory 
    implements Factory<MfaChallengeView> {
  private final ViewModule module;

  public ViewModule_MfaChallengeViewFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public MfaChallengeView get() {
    return mfaChallengeView(module);
  }

  public static ViewModule_MfaChallengeViewFactory create(ViewModule module) {
    return new ViewModule_MfaChallengeViewFactory(module);
  }

  public static MfaChallengeView mfaChallengeView(ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.mfaChallengeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
