/*
 * Dagger factory that builds a VideoAnalyticsListener from an ErrorLogger provider.
 */
package com.fenrotor.store.shared.screens.video;

import com.fenrotor.digital.foundation.util.ErrorLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoAnalyticsListener_Factory implements Factory<VideoAnalyticsListener> {
  private final Provider<ErrorLogger> errorLoggerProvider;

  public VideoAnalyticsListener_Factory(Provider<ErrorLogger> errorLoggerProvider) {
    this.errorLoggerProvider = errorLoggerProvider;
  }

  /**
   * Each call resolves the logger again and returns a new listener, so every listener from get
   * keeps its own dropped-frame count.
   */
  @Override
  public VideoAnalyticsListener get() {
    return newInstance(errorLoggerProvider.get());
  }

  /**
   * Only wraps the provider; nothing is resolved until get.
   */
  public static VideoAnalyticsListener_Factory create(Provider<ErrorLogger> errorLoggerProvider) {
    return new VideoAnalyticsListener_Factory(errorLoggerProvider);
  }

  public static VideoAnalyticsListener newInstance(ErrorLogger errorLogger) {
    return new VideoAnalyticsListener(errorLogger);
  }
}
