package com.fenrotor.digital.foundation.application;

import com.fenrotor.digital.foundation.screens.signup.name.SignupNameView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_SignupNameViewFactory implements Factory<SignupNameView> {
  private final FragmentModule module;

  public FragmentModule_SignupNameViewFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public SignupNameView get() {
    return signupNameView(module);
  }

  public static FragmentModule_SignupNameViewFactory create(FragmentModule module) {
    return new FragmentModule_SignupNameViewFactory(module);
  }

  public static SignupNameView signupNameView(FragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.signupNameView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
