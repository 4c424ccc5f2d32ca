/*
 * Builds GenresPresenter for injection from six providers, one per constructor argument in
 * constructor order: disposables, view, genre list provider, genre search presenter, user settings
 * and network tracker. get() draws a fresh value from every provider on each call. create() only
 * wraps the providers, and newInstance() calls the constructor with values the caller already
 * holds.
 */
package com.fenrotor.store.shared.screens.genres;

import com.fenrotor.digital.foundation.application.network.NetworkStateTracker;
import com.fenrotor.store.shared.models.domain.genres.GenresListProvider;
import com.fenrotor.store.shared.models.domain.user_settings.UserSettingsProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class GenresPresenter_Factory implements Factory<GenresPresenter> {
  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<GenresView> viewProvider;

  /**
   * A provider of GenresListProvider, despite the name; settingsProvider below is likewise a
   * provider of UserSettingsProvider.
   */
  private final Provider<GenresListProvider> genresListProvider;

  private final Provider<GenreSearchPresenter> genreSearchPresenterProvider;

  private final Provider<UserSettingsProvider> settingsProvider;

  private final Provider<NetworkStateTracker> networkStateTrackerProvider;

  public GenresPresenter_Factory(Provider<CompositeDisposable> disposablesProvider,
      Provider<GenresView> viewProvider, Provider<GenresListProvider> genresListProvider,
      Provider<GenreSearchPresenter> genreSearchPresenterProvider,
      Provider<UserSettingsProvider> settingsProvider,
      Provider<NetworkStateTracker> networkStateTrackerProvider) {
    this.disposablesProvider = disposablesProvider;
    this.viewProvider = viewProvider;
    this.genresListProvider = genresListProvider;
    this.genreSearchPresenterProvider = genreSearchPresenterProvider;
    this.settingsProvider = settingsProvider;
    this.networkStateTrackerProvider = networkStateTrackerProvider;
  }

  /**
   * Whether the view given here is the same object the genre search presenter received depends
   * entirely on how the view provider is scoped.
   */
  @Override
  public GenresPresenter get() {
    // The six parameter types all differ, so passing these arguments out of constructor order
    // would fail to compile.
    return newInstance(disposablesProvider.get(), viewProvider.get(), genresListProvider.get(), genreSearchPresenterProvider.get(), settingsProvider.get(), networkStateTrackerProvider.get());
  }

  /**
   * Nothing is drawn from the providers here; the dependencies are resolved lazily on each get().
   */
  public static GenresPresenter_Factory create(
      Provider<CompositeDisposable> disposablesProvider, Provider<GenresView> viewProvider,
      Provider<GenresListProvider> genresListProvider,
      Provider<GenreSearchPresenter> genreSearchPresenterProvider,
      Provider<UserSettingsProvider> settingsProvider,
      Provider<NetworkStateTracker> networkStateTrackerProvider) {
    return new GenresPresenter_Factory(disposablesProvider, viewProvider, genresListProvider, genreSearchPresenterProvider, settingsProvider, networkStateTrackerProvider);
  }

  public static GenresPresenter newInstance(CompositeDisposable disposables, GenresView view,
      GenresListProvider genresListProvider, GenreSearchPresenter genreSearchPresenter,
      UserSettingsProvider settingsProvider, NetworkStateTracker networkStateTracker) {
    return new GenresPresenter(disposables, view, genresListProvider, genreSearchPresenter, settingsProvider, networkStateTracker);
  }
}
