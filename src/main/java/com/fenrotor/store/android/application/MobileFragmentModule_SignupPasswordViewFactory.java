package com.fenrotor.store.android.application;

import com.fenrotor.store.shared.screens.account.signup.password.SignupPasswordView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobileFragmentModule_SignupPasswordViewFactory implements Factory<SignupPasswordView> {
  private final MobileFragmentModule module;

  public MobileFragmentModule_SignupPasswordViewFactory(MobileFragmentModule module) {
    this.module = module;
  }

  @Override
  public SignupPasswordView get() {
    return signupPasswordView(module);
  }

  public static MobileFragmentModule_SignupPasswordViewFactory create(MobileFragmentModule module) {
    return new MobileFragmentModule_SignupPasswordViewFactory(module);
  }

  public static SignupPasswordView signupPasswordView(MobileFragmentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.signupPasswordView());
  }
}
