/*
 * Supplies LoginView instances to the Dagger graph by calling MobileActivityModule.loginView and
 * rejecting a null result.
 */
package com.fenrotor.store.android.application;

import com.fenrotor.store.shared.screens.account.LoginView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobileActivityModule_LoginViewFactory implements Factory<LoginView> {
  private final MobileActivityModule module;

  public MobileActivityModule_LoginViewFactory(MobileActivityModule module) {
    this.module = module;
  }

  @Override
  public LoginView get() {
    // Delegates to the static method on every request, so the module decides whether instances are
    // shared.
    return loginView(module);
  }

  public static MobileActivityModule_LoginViewFactory create(MobileActivityModule module) {
    return new MobileActivityModule_LoginViewFactory(module);
  }

  public static LoginView loginView(MobileActivityModule instance) {
    // A null from the module makes this throw instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.loginView());
  }
}
