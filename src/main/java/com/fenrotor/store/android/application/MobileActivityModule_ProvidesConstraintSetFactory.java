/*
 * Supplies a ConstraintSet to the Dagger graph by calling
 * MobileActivityModule.providesConstraintSet and refusing a null result.
 */
package com.fenrotor.store.android.application;

import androidx.constraintlayout.widget.ConstraintSet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobileActivityModule_ProvidesConstraintSetFactory implements Factory<ConstraintSet> {
  private final MobileActivityModule module;

  public MobileActivityModule_ProvidesConstraintSetFactory(MobileActivityModule module) {
    this.module = module;
  }

  @Override
  public ConstraintSet get() {
    // Calls the module on each request; whether callers share one ConstraintSet or get fresh ones
    // is decided there.
    return providesConstraintSet(module);
  }

  public static MobileActivityModule_ProvidesConstraintSetFactory create(
      MobileActivityModule module) {
    return new MobileActivityModule_ProvidesConstraintSetFactory(module);
  }

  public static ConstraintSet providesConstraintSet(MobileActivityModule instance) {
    // Throws if the module yields null, keeping null out of injected ConstraintSet dependencies.
    return Preconditions.checkNotNullFromProvides(instance.providesConstraintSet());
  }
}
