/*
 * Dagger members injector that fills the service's two @Inject fields. It keeps a Provider for
 * each dependency. injectMembers calls get() on each Provider and assigns the results through
 * static per-field methods, which write the package-visible fields directly.
 */
package com.fenrotor.store.android.screens.video;

import com.fenrotor.store.shared.models.domain.movie.MovieProvider;
import com.fenrotor.store.shared.models.domain.user_settings.UserSettingsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreDownloadService_MembersInjector
    implements MembersInjector<StoreDownloadService> {
  private final Provider<MovieProvider> movieProvider;

  private final Provider<UserSettingsProvider> userSettingsProvider;

  public StoreDownloadService_MembersInjector(
      Provider<MovieProvider> movieProvider,
      Provider<UserSettingsProvider> userSettingsProvider) {
    this.movieProvider = movieProvider;
    this.userSettingsProvider = userSettingsProvider;
  }

  public static MembersInjector<StoreDownloadService> create(
      Provider<MovieProvider> movieProvider,
      Provider<UserSettingsProvider> userSettingsProvider) {
    return new StoreDownloadService_MembersInjector(movieProvider, userSettingsProvider);
  }

  @Override
  public void injectMembers(StoreDownloadService instance) {
    // Whether get() returns a new or shared instance depends on the binding's scope.
    injectMovieProvider(instance, movieProvider.get());
    injectUserSettingsProvider(instance, userSettingsProvider.get());
  }

  public static void injectMovieProvider(
      StoreDownloadService instance, MovieProvider movieProvider) {
    instance.movieProvider = movieProvider;
  }

  public static void injectUserSettingsProvider(
      StoreDownloadService instance, UserSettingsProvider userSettingsProvider) {
    instance.userSettingsProvider = userSettingsProvider;
  }
}
