/*
 * Supplies SignupTermsAndConditionView instances by calling signupTermsAndConditionView on the
 * ViewModule given to the constructor. The get method only forwards to the static helper, so every
 * lookup passes through the same null check.
 */
package com.fenrotor.digital.foundation.application;

import com.fenrotor.digital.foundation.screens.signup.terms.SignupTermsAndConditionView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_SignupTermsAndConditionViewFactory implements Factory<SignupTermsAndConditionView> {
  private final ViewModule module;

  public ViewModule_SignupTermsAndConditionViewFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public SignupTermsAndConditionView get() {
    return signupTermsAndConditionView(module);
  }

  public static ViewModule_SignupTermsAndConditionViewFactory create(ViewModule module) {
    return new ViewModule_SignupTermsAndConditionViewFactory(module);
  }

  public static SignupTermsAndConditionView signupTermsAndConditionView(ViewModule instance) {
    // A null returned by the module method throws here with the message below, so callers never
    // receive null.
    return Preconditions.checkNotNull(
        instance.signupTermsAndConditionView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
