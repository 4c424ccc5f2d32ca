/*
 * Supplies a File by passing an Application and an ErrorLogger, each fetched from its provider, to
 * the module's modelsDir method and refusing a null result. The get method and outside callers
 * both route through the static modelsDir, so the null check sits in one place.
 */
package com.fenrotor.digital.foundation.application;

import android.app.Application;

import com.fenrotor.digital.foundation.util.ErrorLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class ApplicationModule_ModelsDirFactory implements Factory<File> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ErrorLogger> errorLoggerProvider;

  public ApplicationModule_ModelsDirFactory(
      ApplicationModule module,
      Provider<Application> applicationProvider,
      Provider<ErrorLogger> errorLoggerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.errorLoggerProvider = errorLoggerProvider;
  }

  @Override
  public File get() {
    // Both providers are asked again on each call, so nothing is cached here.
    return modelsDir(module, applicationProvider.get(), errorLoggerProvider.get());
  }

  public static ApplicationModule_ModelsDirFactory create(
      ApplicationModule module,
      Provider<Application> applicationProvider,
      Provider<ErrorLogger> errorLoggerProvider) {
    return new ApplicationModule_ModelsDirFactory(module, applicationProvider, errorLoggerProvider);
  }

  public static File modelsDir(
      ApplicationModule instance, Application application, ErrorLogger errorLogger) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        instance.modelsDir(application, errorLogger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
