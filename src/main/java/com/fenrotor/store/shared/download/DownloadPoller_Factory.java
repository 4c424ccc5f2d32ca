/*
 * Dagger factory that builds a new DownloadPoller on each get call from a ComponentProvider and a
 * MovieProvider taken from their providers. The static create and newInstance methods let a
 * component build the factory, or the poller itself, without holding a factory instance.
 */
package com.fenrotor.store.shared.download;

import com.fenrotor.store.shared.application.ComponentProvider;
import com.fenrotor.store.shared.models.domain.movie.MovieProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadPoller_Factory implements Factory<DownloadPoller> {
  private final Provider<ComponentProvider> componentProvider;

  private final Provider<MovieProvider> movieProvider;

  public DownloadPoller_Factory(
      Provider<ComponentProvider> componentProvider,
      Provider<MovieProvider> movieProvider) {
    this.componentProvider = componentProvider;
    this.movieProvider = movieProvider;
  }

  @Override
  public DownloadPoller get() {
    // Both providers are resolved on every call, so any sharing of the poller depends on how the
    // component wraps this factory.
    return newInstance(componentProvider.get(), movieProvider.get());
  }

  public static DownloadPoller_Factory create(
      Provider<ComponentProvider> componentProvider,
      Provider<MovieProvider> movieProvider) {
    return new DownloadPoller_Factory(componentProvider, movieProvider);
  }

  public static DownloadPoller newInstance(ComponentProvider componentProvider, MovieProvider movieProvider) {
    return new DownloadPoller(componentProvider, movieProvider);
  }
}
