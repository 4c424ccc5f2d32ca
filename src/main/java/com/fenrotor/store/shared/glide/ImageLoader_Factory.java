/*
 * Dagger factory for ImageLoader. Each get() call reads an ErrorLogger and a Resources from the
 * two providers and builds a new ImageLoader through newInstance. The static create and
 * newInstance methods let callers build either the factory or an instance directly.
 */
package com.fenrotor.store.shared.glide;

import android.content.res.Resources;

import com.fenrotor.digital.foundation.util.ErrorLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageLoader_Factory implements Factory<ImageLoader> {
  private final Provider<ErrorLogger> errorLoggerProvider;

  private final Provider<Resources> resourcesProvider;

  public ImageLoader_Factory(Provider<ErrorLogger> errorLoggerProvider,
      Provider<Resources> resourcesProvider) {
    this.errorLoggerProvider = errorLoggerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ImageLoader get() {
    // The providers are read on every call, not in the constructor, so each instance receives the
    // providers' current values.
    return newInstance(errorLoggerProvider.get(), resourcesProvider.get());
  }

  public static ImageLoader_Factory create(Provider<ErrorLogger> errorLoggerProvider,
      Provider<Resources> resourcesProvider) {
    return new ImageLoader_Factory(errorLoggerProvider, resourcesProvider);
  }

  public static ImageLoader newInstance(ErrorLogger errorLogger, Resources resources) {
    return new ImageLoader(errorLogger, resources);
  }
}
