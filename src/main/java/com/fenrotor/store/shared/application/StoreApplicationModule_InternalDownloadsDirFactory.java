/*
 * Supplies the internal downloads directory under the app's files folder. It resolves the
 * application and error logger and delegates to StoreApplicationModule.internalDownloadsDir,
 * rejecting a null result before it reaches any dependent.
 */
package com.fenrotor.store.shared.application;

import android.app.Application;

import com.fenrotor.digital.foundation.util.ErrorLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class StoreApplicationModule_InternalDownloadsDirFactory implements Factory<File> {
  private final StoreApplicationModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ErrorLogger> errorLoggerProvider;

  public StoreApplicationModule_InternalDownloadsDirFactory(
      StoreApplicationModule module,
      Provider<Application> applicationProvider,
      Provider<ErrorLogger> errorLoggerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.errorLoggerProvider = errorLoggerProvider;
  }

  @Override
  public File get() {
    // Each call repeats the existence check and, when the folder is missing, the mkdir attempt. A
    // failed mkdir is only logged, so the returned File may not exist on disk.
    return internalDownloadsDir(module, applicationProvider.get(), errorLoggerProvider.get());
  }

  public static StoreApplicationModule_InternalDownloadsDirFactory create(
      StoreApplicationModule module,
      Provider<Application> applicationProvider,
      Provider<ErrorLogger> errorLoggerProvider) {
    return new StoreApplicationModule_InternalDownloadsDirFactory(module, applicationProvider, errorLoggerProvider);
  }

  public static File internalDownloadsDir(
      StoreApplicationModule instance, Application application, ErrorLogger errorLogger) {
    return Preconditions.checkNotNullFromProvides(instance.internalDownloadsDir(application, errorLogger));
  }
}
