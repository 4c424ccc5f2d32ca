package com.fenrotor.digital.foundation.application;

import com.fenrotor.digital.foundation.screens.signup.password.SignupPasswordView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_SignupPasswordViewFactory implements Factory<SignupPasswordView> {
  private final FragmentModule module;

  public FragmentModule_SignupPasswordViewFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public SignupPasswordView get() {
    return signupPasswordView(module);
  }

  public static FragmentModule_SignupPasswordViewFactory create(FragmentModule module) {
    return new FragmentModule_SignupPasswordViewFactory(module);
  }

  public static SignupPasswordView signupPasswordView(FragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.signupPasswordView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
