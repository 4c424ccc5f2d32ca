/*
 * Supplies the File that MobileActivityModule.libraryFile returns to the Dagger graph, checking it
 * is not null.
 */
package com.fenrotor.store.android.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

public final class MobileActivityModule_LibraryFileFactory implements Factory<File> {
  private final MobileActivityModule module;

  public MobileActivityModule_LibraryFileFactory(MobileActivityModule module) {
    this.module = module;
  }

  @Override
  public File get() {
    // Each call goes back to the module; nothing is cached in this factory.
    return libraryFile(module);
  }

  public static MobileActivityModule_LibraryFileFactory create(MobileActivityModule module) {
    return new MobileActivityModule_LibraryFileFactory(module);
  }

  public static File libraryFile(MobileActivityModule instance) {
    // Throws rather than passing on a null File from the module.
    return Preconditions.checkNotNullFromProvides(instance.libraryFile());
  }
}
