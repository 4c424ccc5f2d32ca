/*
 * Dagger factory for DownloadTracker that resolves its four dependencies from providers on every
 * get call and passes them to the tracker's package-private constructor. Sitting in the tracker's
 * package is what lets newInstance reach that constructor. create builds the factory from
 * providers, while newInstance builds a tracker straight from ready instances. The singleton scope
 * is not applied in this class, since each get makes a new tracker, so the component has to cache
 * the result to keep one shared listener.
 */
package com.fenrotor.store.shared.download;

import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.store.shared.models.domain.movie.MovieProvider;
import com.google.android.exoplayer2.offline.WritableDownloadIndex;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DownloadTracker_Factory implements Factory<DownloadTracker> {
  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<MovieProvider> movieProvider;

  private final Provider<WritableDownloadIndex> actionFileProvider;

  private final Provider<ErrorLogger> errorLoggerProvider;

  public DownloadTracker_Factory(
      Provider<CompositeDisposable> disposablesProvider,
      Provider<MovieProvider> movieProvider,
      Provider<WritableDownloadIndex> actionFileProvider,
      Provider<ErrorLogger> errorLoggerProvider) {
    this.disposablesProvider = disposablesProvider;
    this.movieProvider = movieProvider;
    this.actionFileProvider = actionFileProvider;
    this.errorLoggerProvider = errorLoggerProvider;
  }

  @Override
  public DownloadTracker get() {
    // Arguments go in the constructor's order: disposables, movie provider, download index, error
    // logger.
    return newInstance(
        disposablesProvider.get(),
        movieProvider.get(),
        actionFileProvider.get(),
        errorLoggerProvider.get());
  }

  public static DownloadTracker_Factory create(
      Provider<CompositeDisposable> disposablesProvider,
      Provider<MovieProvider> movieProvider,
      Provider<WritableDownloadIndex> actionFileProvider,
      Provider<ErrorLogger> errorLoggerProvider) {
    return new DownloadTracker_Factory(
        disposablesProvider, movieProvider, actionFileProvider, errorLoggerProvider);
  }

  public static DownloadTracker newInstance(
      CompositeDisposable disposables,
      MovieProvider movieProvider,
      WritableDownloadIndex actionFile,
      ErrorLogger errorLogger) {
    return new DownloadTracker(disposables, movieProvider, actionFile, errorLogger);
  }
}
