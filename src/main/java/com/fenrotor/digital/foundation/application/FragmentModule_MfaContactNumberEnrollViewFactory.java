package com.fenrotor.digital.foundation.application;

import com.fenrotor.digital.foundation.screens.mfa.MfaContactNumberEnrollView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_MfaContactNumberEnrollViewFactory implements Factory<MfaContactNumberEnrollView> {
  private final FragmentModule module;

  public FragmentModule_MfaContactNumberEnrollViewFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public MfaContactNumberEnrollView get() {
    return mfaContactNumberEnrollView(module);
  }

  public static FragmentModule_MfaContactNumberEnrollViewFactory create(FragmentModule module) {
    return new FragmentModule_MfaContactNumberEnrollViewFactory(module);
  }

  public static MfaContactNumberEnrollView mfaContactNumberEnrollView(FragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.mfaContactNumberEnrollView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
