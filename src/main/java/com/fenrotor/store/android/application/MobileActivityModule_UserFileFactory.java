/*
 * Supplies the File that MobileActivityModule.userFile returns to the Dagger graph, checking that
 * it is not null.
 */
package com.fenrotor.store.android.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

public final class MobileActivityModule_UserFileFactory implements Factory<File> {
  private final MobileActivityModule module;

  public MobileActivityModule_UserFileFactory(MobileActivityModule module) {
    this.module = module;
  }

  @Override
  public File get() {
    // Each request calls the module again; nothing is kept here.
    return userFile(module);
  }

  public static MobileActivityModule_UserFileFactory create(MobileActivityModule module) {
    return new MobileActivityModule_UserFileFactory(module);
  }

  public static File userFile(MobileActivityModule instance) {
    // A null File from the module causes an exception instead of an injected null.
    return Preconditions.checkNotNullFromProvides(instance.userFile());
  }
}
