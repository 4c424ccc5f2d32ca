/*
 * Supplies a user File the same way as the session info factory: the File from a provider named
 * for the models directory goes to the module's userFile method, and a null result is rejected.
 */
package com.fenrotor.digital.foundation.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class ApplicationModule_UserFileFactory implements Factory<File> {
  private final ApplicationModule module;

  private final Provider<File> modelsDirProvider;

  public ApplicationModule_UserFileFactory(
      ApplicationModule module, Provider<File> modelsDirProvider) {
    this.module = module;
    this.modelsDirProvider = modelsDirProvider;
  }

  @Override
  public File get() {
    // The directory File is requested from its provider on every call.
    return userFile(module, modelsDirProvider.get());
  }

  public static ApplicationModule_UserFileFactory create(
      ApplicationModule module, Provider<File> modelsDirProvider) {
    return new ApplicationModule_UserFileFactory(module, modelsDirProvider);
  }

  public static File userFile(ApplicationModule instance, File models) {
    // Throws NullPointerException with this message if userFile returns null.
    return Preconditions.checkNotNull(
        instance.userFile(models),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
