/*
 * Supplies a ComponentProvider to the dependency graph by delegating to
 * StoreApplicationModule.providesComponentProvider with the Application taken from the injected
 * provider. get() and the static helper follow one route: get() resolves the Application, then
 * providesComponentProvider calls the module and turns a null result into a NullPointerException.
 */
package com.fenrotor.store.shared.application;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreApplicationModule_ProvidesComponentProviderFactory implements Factory<ComponentProvider> {
  private final StoreApplicationModule module;

  private final Provider<Application> applicationProvider;

  public StoreApplicationModule_ProvidesComponentProviderFactory(StoreApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ComponentProvider get() {
    // The Application is fetched on every call and nothing is cached here, so each get() runs the
    // module method again.
    return providesComponentProvider(module, applicationProvider.get());
  }

  public static StoreApplicationModule_ProvidesComponentProviderFactory create(
      StoreApplicationModule module, Provider<Application> applicationProvider) {
    return new StoreApplicationModule_ProvidesComponentProviderFactory(module, applicationProvider);
  }

  public static ComponentProvider providesComponentProvider(StoreApplicationModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesComponentProvider(application));
  }
}
