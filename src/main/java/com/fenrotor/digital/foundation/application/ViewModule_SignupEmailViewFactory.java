/*
 * Dagger factory for SignupEmailView. Each get delegates to the module's signupEmailView without
 * caching, and the static helper turns a null result into a NullPointerException with the given
 * message.
 */
package com.fenrotor.digital.foundation.application;

import com.fenrotor.digital.foundation.screens.signup.email.SignupEmailView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_SignupEmailViewFactory 
    implements Factory<SignupEmailView> {
  private final ViewModule module;

  public ViewModule_SignupEmailViewFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public SignupEmailView get() {
    return signupEmailView(module);
  }

  public static ViewModule_SignupEmailViewFactory create(ViewModule module) {
    return new ViewModule_SignupEmailViewFactory(module);
  }

  public static SignupEmailView signupEmailView(ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.signupEmailView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
