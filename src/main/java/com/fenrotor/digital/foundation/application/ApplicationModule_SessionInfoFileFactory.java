/*
 * Supplies a session info File by passing the File from its provider, named for the models
 * directory, to the module's sessionInfoFile method and rejecting a null result.
 */
package com.fenrotor.digital.foundation.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class ApplicationModule_SessionInfoFileFactory implements Factory<File> {
  private final ApplicationModule module;

  private final Provider<File> modelsDirProvider;

  public ApplicationModule_SessionInfoFileFactory(
      ApplicationModule module, Provider<File> modelsDirProvider) {
    this.module = module;
    this.modelsDirProvider = modelsDirProvider;
  }

  @Override
  public File get() {
    // The provider's File is passed in as the models argument on each call.
    return sessionInfoFile(module, modelsDirProvider.get());
  }

  public static ApplicationModule_SessionInfoFileFactory create(
      ApplicationModule module, Provider<File> modelsDirProvider) {
    return new ApplicationModule_SessionInfoFileFactory(module, modelsDirProvider);
  }

  public static File sessionInfoFile(ApplicationModule instance, File models) {
    // Null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.sessionInfoFile(models),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
