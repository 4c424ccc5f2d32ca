package com.fenrotor.digital.foundation.application;

import com.fenrotor.digital.foundation.screens.signup.email.SignupEmailView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_SignupEmailViewFactory implements Factory<SignupEmailView> {
  private final FragmentModule module;

  public FragmentModule_SignupEmailViewFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public SignupEmailView get() {
    return signupEmailView(module);
  }

  public static FragmentModule_SignupEmailViewFactory create(FragmentModule module) {
    return new FragmentModule_SignupEmailViewFactory(module);
  }

  public static SignupEmailView signupEmailView(FragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.signupEmailView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
