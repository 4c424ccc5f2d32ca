package com.fenrotor.digital.foundation.application;

import com.fenrotor.digital.foundation.screens.signup.terms.SignupTermsAndConditionView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_SignupTermsAndConditionViewFactory implements Factory<SignupTermsAndConditionView> {
  private final FragmentModule module;

  public FragmentModule_SignupTermsAndConditionViewFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public SignupTermsAndConditionView get() {
    return signupTermsAndConditionView(module);
  }

  public static FragmentModule_SignupTermsAndConditionViewFactory create(FragmentModule module) {
    return new FragmentModule_SignupTermsAndConditionViewFactory(module);
  }

  public static SignupTermsAndConditionView signupTermsAndConditionView(FragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.signupTermsAndConditionView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
