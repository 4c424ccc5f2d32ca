package com.fenrotor.store.android.application;

import com.fenrotor.store.shared.screens.account.signup.email.SignupEmailView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobileFragmentModule_SignupEmailViewFactory implements Factory<SignupEmailView> {
  private final MobileFragmentModule module;

  public MobileFragmentModule_SignupEmailViewFactory(MobileFragmentModule module) {
    this.module = module;
  }

  @Override
  public SignupEmailView get() {
    return signupEmailView(module);
  }

  public static MobileFragmentModule_SignupEmailViewFactory create(MobileFragmentModule module) {
    return new MobileFragmentModule_SignupEmailViewFactory(module);
  }

  public static SignupEmailView signupEmailView(MobileFragmentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.signupEmailView());
  }
}
