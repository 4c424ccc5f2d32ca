package com.fenrotor.digital.foundation.application;

import com.fenrotor.digital.foundation.screens.mfa.MfaSetupView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_MfaSetupViewFactory implements Factory<MfaSetupView> {
  private final FragmentModule module;

  public FragmentModule_MfaSetupViewFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public MfaSetupView get() {
    return mfaSetupView(module);
  }

  public static FragmentModule_MfaSetupViewFactory create(FragmentModule module) {
    return new FragmentModule_MfaSetupViewFactory(module);
  }

  public static MfaSetupView mfaSetupView(FragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.mfaSetupView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
