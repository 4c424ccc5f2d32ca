/*
 * Supplies MainView instances to the Dagger graph by calling MobileActivityModule.mainView and
 * rejecting a null result.
 */
package com.fenrotor.store.android.application;

import com.fenrotor.store.shared.main.MainView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobileActivityModule_MainViewFactory implements Factory<MainView> {
  private final MobileActivityModule module;

  public MobileActivityModule_MainViewFactory(MobileActivityModule module) {
    this.module = module;
  }

  @Override
  public MainView get() {
    // No caching here; each request reaches the module's mainView method.
    return mainView(module);
  }

  public static MobileActivityModule_MainViewFactory create(MobileActivityModule module) {
    return new MobileActivityModule_MainViewFactory(module);
  }

  public static MainView mainView(MobileActivityModule instance) {
    // Throws when the module returns null, so dependents always get a view.
    return Preconditions.checkNotNullFromProvides(instance.mainView());
  }
}
