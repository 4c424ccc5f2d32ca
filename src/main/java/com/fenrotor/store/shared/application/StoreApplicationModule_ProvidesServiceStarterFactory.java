/*
 * Supplies a DownloadServiceStarter by passing the injected Application to
 * StoreApplicationModule.providesServiceStarter. get() resolves the Application and calls the
 * static helper. The helper invokes the module and rejects a null result with a
 * NullPointerException.
 */
package com.fenrotor.store.shared.application;

import android.app.Application;

import com.fenrotor.store.shared.download.DownloadServiceStarter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreApplicationModule_ProvidesServiceStarterFactory implements Factory<DownloadServiceStarter> {
  private final StoreApplicationModule module;

  private final Provider<Application> appProvider;

  public StoreApplicationModule_ProvidesServiceStarterFactory(StoreApplicationModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public DownloadServiceStarter get() {
    // The Application is resolved from appProvider on each call, so the module method runs once
    // per get().
    return providesServiceStarter(module, appProvider.get());
  }

  public static StoreApplicationModule_ProvidesServiceStarterFactory create(
      StoreApplicationModule module, Provider<Application> appProvider) {
    return new StoreApplicationModule_ProvidesServiceStarterFactory(module, appProvider);
  }

  public static DownloadServiceStarter providesServiceStarter(StoreApplicationModule instance,
      Application app) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesServiceStarter(app));
  }
}
