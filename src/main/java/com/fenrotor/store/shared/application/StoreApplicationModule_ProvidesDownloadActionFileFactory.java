/*
 * Supplies an ExoPlayer DatabaseProvider by passing the injected Application to
 * StoreApplicationModule.providesDownloadActionFile. get() resolves the Application and hands it
 * to the static providesDownloadActionFile. That helper calls the module and throws if the module
 * returns null, so callers never receive a null DatabaseProvider.
 */
package com.fenrotor.store.shared.application;

import android.app.Application;

import com.google.android.exoplayer2.database.DatabaseProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class StoreApplicationModule_ProvidesDownloadActionFileFactory implements Factory<DatabaseProvider> {
  private final StoreApplicationModule module;

  private final Provider<Application> applicationProvider;

  public StoreApplicationModule_ProvidesDownloadActionFileFactory(StoreApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DatabaseProvider get() {
    // Each call asks the module again; any single-instance behaviour has to come from the module
    // or the component scope.
    return providesDownloadActionFile(module, applicationProvider.get());
  }

  public static StoreApplicationModule_ProvidesDownloadActionFileFactory create(
      StoreApplicationModule module, Provider<Application> applicationProvider) {
    return new StoreApplicationModule_ProvidesDownloadActionFileFactory(module, applicationProvider);
  }

  public static DatabaseProvider providesDownloadActionFile(StoreApplicationModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesDownloadActionFile(application));
  }
}
