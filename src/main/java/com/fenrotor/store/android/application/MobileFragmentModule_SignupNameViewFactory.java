package com.fenrotor.store.android.application;

import com.fenrotor.store.shared.screens.account.signup.name.SignupNameView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobileFragmentModule_SignupNameViewFactory implements Factory<SignupNameView> {
  private final MobileFragmentModule module;

  public MobileFragmentModule_SignupNameViewFactory(MobileFragmentModule module) {
    this.module = module;
  }

  @Override
  public SignupNameView get() {
    return signupNameView(module);
  }

  public static MobileFragmentModule_SignupNameViewFactory create(MobileFragmentModule module) {
    return new MobileFragmentModule_SignupNameViewFactory(module);
  }

  public static SignupNameView signupNameView(MobileFragmentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.signupNameView());
  }
}
