package com.fenrotor.store.android.application;

import com.fenrotor.store.shared.screens.account.SignInSignUpOptionsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobileFragmentModule_SignInSignUpOptionsViewFactory implements Factory<SignInSignUpOptionsView> {
  private final MobileFragmentModule module;

  public MobileFragmentModule_SignInSignUpOptionsViewFactory(MobileFragmentModule module) {
    this.module = module;
  }

  @Override
  public SignInSignUpOptionsView get() {
    return signInSignUpOptionsView(module);
  }

  public static MobileFragmentModule_SignInSignUpOptionsViewFactory create(MobileFragmentModule module) {
    return new MobileFragmentModule_SignInSignUpOptionsViewFactory(module);
  }

  public static SignInSignUpOptionsView signInSignUpOptionsView(MobileFragmentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.signInSignUpOptionsView());
  }
}
