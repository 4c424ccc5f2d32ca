/*
 * Supplies CheckoutView instances to the Dagger graph by delegating to
 * MobileActivityModule.checkoutView and rejecting null results.
 */
package com.fenrotor.store.android.application;

import com.fenrotor.store.shared.screens.checkout.CheckoutView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobileActivityModule_CheckoutViewFactory implements Factory<CheckoutView> {
  private final MobileActivityModule module;

  public MobileActivityModule_CheckoutViewFactory(MobileActivityModule module) {
    this.module = module;
  }

  @Override
  public CheckoutView get() {
    // The module is asked again on every request; this factory keeps no instance.
    return checkoutView(module);
  }

  public static MobileActivityModule_CheckoutViewFactory create(MobileActivityModule module) {
    return new MobileActivityModule_CheckoutViewFactory(module);
  }

  public static CheckoutView checkoutView(MobileActivityModule instance) {
    // checkNotNullFromProvides throws if the module returns null, so no null view reaches an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.checkoutView());
  }
}
