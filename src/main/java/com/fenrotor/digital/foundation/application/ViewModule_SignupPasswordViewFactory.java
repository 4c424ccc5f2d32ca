/*
 * Supplies SignupPasswordView instances by calling signupPasswordView on the stored ViewModule.
 * The instance method get and the static helper share one path, so both apply the same null check.
 */
package com.fenrotor.digital.foundation.application;

import com.fenrotor.digital.foundation.screens.signup.password.SignupPasswordView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_SignupPasswordViewFactory implements Factory<SignupPasswordView> {
  private final ViewModule module;

  public ViewModule_SignupPasswordViewFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public SignupPasswordView get() {
    return signupPasswordView(module);
  }

  public static ViewModule_SignupPasswordViewFactory create(ViewModule module) {
    return new ViewModule_SignupPasswordViewFactory(module);
  }

  public static SignupPasswordView signupPasswordView(ViewModule instance) {
    // A null from the module method throws here with the message below rather than reaching the
    // code that asked for the view.
    return Preconditions.checkNotNull(
        instance.signupPasswordView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
