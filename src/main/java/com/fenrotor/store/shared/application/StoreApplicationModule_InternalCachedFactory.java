/*
 * Supplies the internal media cache: get() fetches the application and error logger,
 * StoreApplicationModule.internalCached builds the cache, and the result is checked to be
 * non-null. The downloads folder the cache uses is built inside that module method, not through
 * the internal downloads directory factory.
 */
package com.fenrotor.store.shared.application;

import android.app.Application;

import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.google.android.exoplayer2.upstream.cache.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreApplicationModule_InternalCachedFactory implements Factory<Cache> {
  private final StoreApplicationModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ErrorLogger> errorLoggerProvider;

  public StoreApplicationModule_InternalCachedFactory(
      StoreApplicationModule module,
      Provider<Application> applicationProvider,
      Provider<ErrorLogger> errorLoggerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.errorLoggerProvider = errorLoggerProvider;
  }

  @Override
  public Cache get() {
    // No instance is kept here, so each call creates another SimpleCache over the same internal
    // folder.
    return internalCached(module, applicationProvider.get(), errorLoggerProvider.get());
  }

  public static StoreApplicationModule_InternalCachedFactory create(
      StoreApplicationModule module,
      Provider<Application> applicationProvider,
      Provider<ErrorLogger> errorLoggerProvider) {
    return new StoreApplicationModule_InternalCachedFactory(module, applicationProvider, errorLoggerProvider);
  }

  public static Cache internalCached(
      StoreApplicationModule instance, Application application, ErrorLogger errorLogger) {
    return Preconditions.checkNotNullFromProvides(instance.internalCached(application, errorLogger));
  }
}
