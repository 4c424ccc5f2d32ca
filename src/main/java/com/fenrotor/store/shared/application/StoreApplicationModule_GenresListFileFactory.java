package com.fenrotor.store.shared.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class StoreApplicationModule_GenresListFileFactory implements Factory<File> {
  private final StoreApplicationModule module;

  private final Provider<File> modelsDirProvider;

  public StoreApplicationModule_GenresListFileFactory(
      StoreApplicationModule module,
      Provider<File> modelsDirProvider) {
    this.module = module;
    this.modelsDirProvider = modelsDirProvider;
  }

  @Override
  public File get() {
    return genresListFile(module, modelsDirProvider.get());
  }

  public static StoreApplicationModule_GenresListFileFactory create(
      StoreApplicationModule module,
      Provider<File> modelsDirProvider) {
    return new StoreApplicationModule_GenresListFileFactory(module, modelsDirProvider);
  }

  public static File genresListFile(StoreApplicationModule instance, File modelsDir) {
    return Preconditions.checkNotNullFromProvides(instance.genresListFile(modelsDir));
  }
}
