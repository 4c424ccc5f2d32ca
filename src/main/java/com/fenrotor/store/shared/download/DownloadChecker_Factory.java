/*
 * Supplies DownloadChecker instances for Dagger. create() only stores the two directory providers;
 * get() reads both providers at call time and builds a new checker through newInstance().
 */
package com.fenrotor.store.shared.download;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

public final class DownloadChecker_Factory implements Factory<DownloadChecker> {
  private final Provider<File> internalDirProvider;

  private final Provider<File> externalDirProvider;

  public DownloadChecker_Factory(Provider<File> internalDirProvider,
      Provider<File> externalDirProvider) {
    this.internalDirProvider = internalDirProvider;
    this.externalDirProvider = externalDirProvider;
  }

  @Override
  public DownloadChecker get() {
    // Provider order matters: the internal directory comes first and the external second, matching
    // the checker's constructor.
    return newInstance(internalDirProvider.get(), externalDirProvider.get());
  }

  public static DownloadChecker_Factory create(Provider<File> internalDirProvider,
      Provider<File> externalDirProvider) {
    return new DownloadChecker_Factory(internalDirProvider, externalDirProvider);
  }

  public static DownloadChecker newInstance(File internalDir, File externalDir) {
    return new DownloadChecker(internalDir, externalDir);
  }
}
