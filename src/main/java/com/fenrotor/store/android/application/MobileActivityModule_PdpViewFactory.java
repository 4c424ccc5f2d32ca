/*
 * Supplies PDPView instances to the Dagger graph by calling MobileActivityModule.pdpView and
 * rejecting a null result.
 */
package com.fenrotor.store.android.application;

import com.fenrotor.store.shared.screens.pdp.PDPView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobileActivityModule_PdpViewFactory implements Factory<PDPView> {
  private final MobileActivityModule module;

  public MobileActivityModule_PdpViewFactory(MobileActivityModule module) {
    this.module = module;
  }

  @Override
  public PDPView get() {
    // Every request calls the module anew; instance sharing is up to the module.
    return pdpView(module);
  }

  public static MobileActivityModule_PdpViewFactory create(MobileActivityModule module) {
    return new MobileActivityModule_PdpViewFactory(module);
  }

  public static PDPView pdpView(MobileActivityModule instance) {
    // checkNotNullFromProvides throws on a null return from the module.
    return Preconditions.checkNotNullFromProvides(instance.pdpView());
  }
}
