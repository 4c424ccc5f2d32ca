/*
 * Builds VideoPlayerPresenter instances for Dagger from eight injected Providers. The constructor
 * or create() stores the providers. Each get() call pulls one value from every provider and hands
 * them, in constructor order, to newInstance, which calls the presenter's constructor directly.
 * This factory keeps no instance of its own, so whether the disposables, view or other
 * collaborators are shared between presenters depends on how each supplied Provider is scoped.
 */
package com.fenrotor.store.shared.screens.video;

import com.fenrotor.digital.foundation.application.network.NetworkStateTracker;
import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.store.shared.api.StoreApiCaller;
import com.fenrotor.store.shared.models.domain.movie.MovieProvider;
import com.fenrotor.store.shared.models.domain.user_settings.UserSettingsProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class VideoPlayerPresenter_Factory implements Factory<VideoPlayerPresenter> {
  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<VideoPlayerView> viewProvider;

  private final Provider<CastController> castControllerProvider;

  private final Provider<StoreApiCaller> apiCallerProvider;

  private final Provider<MovieProvider> movieProvider;

  private final Provider<UserSettingsProvider> settingsProvider;

  private final Provider<NetworkStateTracker> networkStateTrackerProvider;

  private final Provider<ErrorLogger> errorLoggerProvider;

  public VideoPlayerPresenter_Factory(
      Provider<CompositeDisposable> disposablesProvider,
      Provider<VideoPlayerView> viewProvider,
      Provider<CastController> castControllerProvider,
      Provider<StoreApiCaller> apiCallerProvider,
      Provider<MovieProvider> movieProvider,
      Provider<UserSettingsProvider> settingsProvider,
      Provider<NetworkStateTracker> networkStateTrackerProvider,
      Provider<ErrorLogger> errorLoggerProvider) {
    this.disposablesProvider = disposablesProvider;
    this.viewProvider = viewProvider;
    this.castControllerProvider = castControllerProvider;
    this.apiCallerProvider = apiCallerProvider;
    this.movieProvider = movieProvider;
    this.settingsProvider = settingsProvider;
    this.networkStateTrackerProvider = networkStateTrackerProvider;
    this.errorLoggerProvider = errorLoggerProvider;
  }

  @Override
  public VideoPlayerPresenter get() {
    // Every provider is queried on each call, so an unscoped provider yields a fresh object per
    // presenter, while a scoped one returns the same object every time.
    return newInstance(disposablesProvider.get(), viewProvider.get(), castControllerProvider.get(), apiCallerProvider.get(), movieProvider.get(), settingsProvider.get(), networkStateTrackerProvider.get(), errorLoggerProvider.get());
  }

  /**
   * Static alternative to the constructor with identical arguments; it performs no null checks, so
   * a null provider only fails later when get() dereferences it.
   */
  public static VideoPlayerPresenter_Factory create(
      Provider<CompositeDisposable> disposablesProvider,
      Provider<VideoPlayerView> viewProvider,
      Provider<CastController> castControllerProvider,
      Provider<StoreApiCaller> apiCallerProvider,
      Provider<MovieProvider> movieProvider,
      Provider<UserSettingsProvider> settingsProvider,
      Provider<NetworkStateTracker> networkStateTrackerProvider,
      Provider<ErrorLogger> errorLoggerProvider) {
    return new VideoPlayerPresenter_Factory(disposablesProvider, viewProvider, castControllerProvider, apiCallerProvider, movieProvider, settingsProvider, networkStateTrackerProvider, errorLoggerProvider);
  }

  /**
   * Builds a presenter from already-resolved values without touching any provider, for callers
   * that already hold the dependencies.
   */
  public static VideoPlayerPresenter newInstance(CompositeDisposable disposables,
      VideoPlayerView view, CastController castController, StoreApiCaller apiCaller,
      MovieProvider movieProvider, UserSettingsProvider settingsProvider,
      NetworkStateTracker networkStateTracker, ErrorLogger errorLogger) {
    return new VideoPlayerPresenter(disposables, view, castController, apiCaller, movieProvider, settingsProvider, networkStateTracker, errorLogger);
  }
}
