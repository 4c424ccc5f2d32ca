/*
 * Supplies the platform ActivityManager by passing the Application from its provider to the
 * module's providesActivityManager method. This class only forwards the Application and checks the
 * result for null.
 */
package com.fenrotor.digital.foundation.application;

import android.app.ActivityManager;
import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesActivityManagerFactory implements Factory<ActivityManager> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvidesActivityManagerFactory(
      ApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ActivityManager get() {
    // The Application comes from the provider on each call, and the module method runs each time
    // as well.
    return providesActivityManager(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvidesActivityManagerFactory create(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvidesActivityManagerFactory(module, applicationProvider);
  }

  public static ActivityManager providesActivityManager(
      ApplicationModule instance, Application application) {
    // checkNotNull stops a null ActivityManager here by throwing NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.providesActivityManager(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
