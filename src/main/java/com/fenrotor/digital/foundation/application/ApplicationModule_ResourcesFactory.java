/*
 * Supplies Android Resources by passing the Application from its provider to the module's
 * resources method. The get method and the static resources method share one path, so the null
 * check applies to both.
 */
package com.fenrotor.digital.foundation.application;

import android.app.Application;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ResourcesFactory implements Factory<Resources> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ResourcesFactory(
      ApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Resources get() {
    // The Application is obtained fresh from the provider on each call.
    return resources(module, applicationProvider.get());
  }

  public static ApplicationModule_ResourcesFactory create(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ResourcesFactory(module, applicationProvider);
  }

  public static Resources resources(ApplicationModule instance, Application application) {
    // A null Resources from the module ends in a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.resources(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
