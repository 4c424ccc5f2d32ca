/*
 * Supplies the bottom navigation adapter to the Dagger graph; each request first obtains the
 * current Activity from its provider, then passes it to
 * MobileActivityModule.providesNavigationAdapter and rejects a null result.
 */
package com.fenrotor.store.android.application;

import android.app.Activity;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigationAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobileActivityModule_ProvidesNavigationAdapterFactory implements Factory<AHBottomNavigationAdapter> {
  private final MobileActivityModule module;

  /**
   * Held as a Provider so the Activity is looked up lazily at each get, not when the factory is
   * built.
   */
  private final Provider<Activity> activityProvider;

  public MobileActivityModule_ProvidesNavigationAdapterFactory(MobileActivityModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public AHBottomNavigationAdapter get() {
    // The Activity is resolved here on every call, so the adapter is built for whichever Activity
    // the provider yields at that moment.
    return providesNavigationAdapter(module, activityProvider.get());
  }

  public static MobileActivityModule_ProvidesNavigationAdapterFactory create(
      MobileActivityModule module, Provider<Activity> activityProvider) {
    return new MobileActivityModule_ProvidesNavigationAdapterFactory(module, activityProvider);
  }

  public static AHBottomNavigationAdapter providesNavigationAdapter(MobileActivityModule instance,
      Activity activity) {
    // A null adapter from the module makes this throw.
    return Preconditions.checkNotNullFromProvides(instance.providesNavigationAdapter(activity));
  }
}
