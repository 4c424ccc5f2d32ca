package com.fenrotor.digital.foundation.application;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FoundationModule_ProvidesContextFactory implements Factory<Context> {
  private final FoundationModule module;

  private final Provider<Application> applicationProvider;

  public FoundationModule_ProvidesContextFactory(
      FoundationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return providesContext(module, applicationProvider.get());
  }

  public static FoundationModule_ProvidesContextFactory create(
      FoundationModule module, Provider<Application> applicationProvider) {
    return new FoundationModule_ProvidesContextFactory(module, applicationProvider);
  }

  public static Context providesContext(FoundationModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.providesContext(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
