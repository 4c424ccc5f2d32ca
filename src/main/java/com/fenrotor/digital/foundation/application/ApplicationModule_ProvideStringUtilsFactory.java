/*
 * Supplies StringUtils built by the module's provideStringUtils from the Application that its
 * provider yields, and rejects null. Its shape matches the keyboard manager factory: a module plus
 * one Application provider.
 */
package com.fenrotor.digital.foundation.application;

import android.app.Application;

import com.fenrotor.digital.foundation.util.StringUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideStringUtilsFactory implements Factory<StringUtils> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideStringUtilsFactory(
      ApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StringUtils get() {
    // No result is cached, so every get call asks the provider and the module anew.
    return provideStringUtils(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideStringUtilsFactory create(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideStringUtilsFactory(module, applicationProvider);
  }

  public static StringUtils provideStringUtils(ApplicationModule instance, Application application) {
    // A null return is turned into a NullPointerException here with the fixed message.
    return Preconditions.checkNotNull(
        instance.provideStringUtils(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
