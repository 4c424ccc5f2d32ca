/*
 * Supplies DownloadHelperCallback instances for Dagger. get() resolves the error logger and
 * download index providers on every call and builds a new callback through newInstance(). Each
 * callback carries its own product, quality and presenter state from setup(), so scoping where
 * this factory is used decides whether downloads share one callback.
 */
package com.fenrotor.store.shared.download;

import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.google.android.exoplayer2.offline.WritableDownloadIndex;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadHelperCallback_Factory implements Factory<DownloadHelperCallback> {
  private final Provider<ErrorLogger> errorLoggerProvider;

  private final Provider<WritableDownloadIndex> actionFileProvider;

  public DownloadHelperCallback_Factory(Provider<ErrorLogger> errorLoggerProvider,
      Provider<WritableDownloadIndex> actionFileProvider) {
    this.errorLoggerProvider = errorLoggerProvider;
    this.actionFileProvider = actionFileProvider;
  }

  @Override
  public DownloadHelperCallback get() {
    // Each call yields a fresh callback whose presenter reference is empty until setup() runs.
    return newInstance(errorLoggerProvider.get(), actionFileProvider.get());
  }

  public static DownloadHelperCallback_Factory create(Provider<ErrorLogger> errorLoggerProvider,
      Provider<WritableDownloadIndex> actionFileProvider) {
    return new DownloadHelperCallback_Factory(errorLoggerProvider, actionFileProvider);
  }

  public static DownloadHelperCallback newInstance(ErrorLogger errorLogger, WritableDownloadIndex actionFile) {
    return new DownloadHelperCallback(errorLogger, actionFile);
  }
}
