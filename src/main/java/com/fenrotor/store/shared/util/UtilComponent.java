/*
 * Declares a singleton Dagger component, built from FoundationModule, that injects fields into the
 * listed screen containers and views. Singleton-scoped bindings are shared across all of them as
 * long as the same component instance does the injecting.
 */
package com.fenrotor.store.shared.util;

import com.fenrotor.digital.foundation.application.FoundationModule;
import com.fenrotor.store.shared.screens.genres.GenreResultsContainer;
import com.fenrotor.store.shared.screens.search.SearchResultsContainer;
import com.fenrotor.store.shared.views.BillboardButtonView;
import com.fenrotor.store.shared.views.BillboardItemView;
import com.fenrotor.store.shared.views.BoxArtView;
import com.fenrotor.store.shared.views.FtePage;
import com.fenrotor.store.shared.views.GenreTopMenuView;
import com.fenrotor.store.shared.views.GetMovieView;
import com.fenrotor.store.shared.views.LoggedOutView;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules={FoundationModule.class})
@Singleton
public interface UtilComponent {
    // The overload is chosen by static type, so each object must be passed as its listed class.
    void inject(GenreResultsContainer genreResultsContainer);
    void inject(SearchResultsContainer searchResultsContainer);
    void inject(BillboardButtonView billboardButtonView);
    void inject(BillboardItemView billboardItemView);
    void inject(BoxArtView boxArtView);
    void inject(FtePage ftePage);
    void inject(GenreTopMenuView genreTopMenuView);
    void inject(GetMovieView getMovieView);
    void inject(LoggedOutView loggedOutView);
}
