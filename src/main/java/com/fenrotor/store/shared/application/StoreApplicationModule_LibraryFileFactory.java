package com.fenrotor.store.shared.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class StoreApplicationModule_LibraryFileFactory implements Factory<File> {
  private final StoreApplicationModule module;

  private final Provider<File> modelsDirProvider;

  public StoreApplicationModule_LibraryFileFactory(
      StoreApplicationModule module,
      Provider<File> modelsDirProvider) {
    this.module = module;
    this.modelsDirProvider = modelsDirProvider;
  }

  @Override
  public File get() {
    return libraryFile(module, modelsDirProvider.get());
  }

  public static StoreApplicationModule_LibraryFileFactory create(
      StoreApplicationModule module,
      Provider<File> modelsDirProvider) {
    return new StoreApplicationModule_LibraryFileFactory(module, modelsDirProvider);
  }

  public static File libraryFile(StoreApplicationModule instance, File modelsDir) {
    return Preconditions.checkNotNullFromProvides(instance.libraryFile(modelsDir));
  }
}
