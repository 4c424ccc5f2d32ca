/*
 * Supplies SignupNameView instances by calling signupNameView on the ViewModule held since
 * construction. Both get and the static signupNameView go through the same null check.
 */
package com.fenrotor.digital.foundation.application;

import com.fenrotor.digital.foundation.screens.signup.name.SignupNameView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_SignupNameViewFactory implements Factory<SignupNameView> {
  private final ViewModule module;

  public ViewModule_SignupNameViewFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public SignupNameView get() {
    return signupNameView(module);
  }

  public static ViewModule_SignupNameViewFactory create(ViewModule module) {
    return new ViewModule_SignupNameViewFactory(module);
  }

  public static SignupNameView signupNameView(ViewModule instance) {
    // If the module method returns null, this throws with the message below instead of passing
    // null on to the caller.
    return Preconditions.checkNotNull(
        instance.signupNameView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
