/*
 * Supplies SignupTermsAndConditionView on demand by delegating to
 * MobileFragmentModule.signupTermsAndConditionView and rejecting a null result through
 * Preconditions.checkNotNullFromProvides, which throws a NullPointerException. Both get and the
 * static helper follow that path, and create only wraps a module instance.
 */
package com.fenrotor.store.android.application;

import com.fenrotor.store.shared.screens.account.signup.terms.SignupTermsAndConditionView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobileFragmentModule_SignupTermsAndConditionViewFactory implements Factory<SignupTermsAndConditionView> {
  /**
   * The module whose fragment is cast on every get call.
   */
  private final MobileFragmentModule module;

  public MobileFragmentModule_SignupTermsAndConditionViewFactory(MobileFragmentModule module) {
    this.module = module;
  }

  @Override
  public SignupTermsAndConditionView get() {
    return signupTermsAndConditionView(module);
  }

  public static MobileFragmentModule_SignupTermsAndConditionViewFactory create(
      MobileFragmentModule module) {
    return new MobileFragmentModule_SignupTermsAndConditionViewFactory(module);
  }

  public static SignupTermsAndConditionView signupTermsAndConditionView(
      MobileFragmentModule instance) {
    // Casting a fragment that is not this view fails earlier, inside the module; this check
    // catches a null result.
    return Preconditions.checkNotNullFromProvides(instance.signupTermsAndConditionView());
  }
}
