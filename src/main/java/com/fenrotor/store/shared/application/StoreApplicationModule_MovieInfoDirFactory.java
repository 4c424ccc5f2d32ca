/*
 * Supplies the movie info directory by fetching the models directory and error logger and passing
 * them to StoreApplicationModule.movieInfoDir, which nests the folder under the models directory.
 * The returned File is checked to be non-null.
 */
package com.fenrotor.store.shared.application;

import com.fenrotor.digital.foundation.util.ErrorLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class StoreApplicationModule_MovieInfoDirFactory implements Factory<File> {
  private final StoreApplicationModule module;

  /**
   * Typed only as Provider<File>, so nothing here ensures it yields the directory the module
   * method expects under the "models" name. Whoever constructs this factory must pass that
   * provider.
   */
  private final Provider<File> modelsDirProvider;

  private final Provider<ErrorLogger> errorLoggerProvider;

  public StoreApplicationModule_MovieInfoDirFactory(
      StoreApplicationModule module,
      Provider<File> modelsDirProvider,
      Provider<ErrorLogger> errorLoggerProvider) {
    this.module = module;
    this.modelsDirProvider = modelsDirProvider;
    this.errorLoggerProvider = errorLoggerProvider;
  }

  @Override
  public File get() {
    return movieInfoDir(module, modelsDirProvider.get(), errorLoggerProvider.get());
  }

  public static StoreApplicationModule_MovieInfoDirFactory create(
      StoreApplicationModule module,
      Provider<File> modelsDirProvider,
      Provider<ErrorLogger> errorLoggerProvider) {
    return new StoreApplicationModule_MovieInfoDirFactory(module, modelsDirProvider, errorLoggerProvider);
  }

  public static File movieInfoDir(
      StoreApplicationModule instance, File modelsDir, ErrorLogger errorLogger) {
    return Preconditions.checkNotNullFromProvides(instance.movieInfoDir(modelsDir, errorLogger));
  }
}
