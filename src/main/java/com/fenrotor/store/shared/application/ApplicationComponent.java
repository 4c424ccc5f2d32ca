/*
 * Declares the app's singleton-scoped dependency graph, assembled from the foundation, store
 * application and store API modules. On top of the parent FoundationComponent it adds six
 * accessors for error handling, network tracking, genres and user settings. Bindings marked
 * @Singleton in those modules are created once per instance of this component, so sharing them
 * requires reusing one instance of the component.
 */
package com.fenrotor.store.shared.application;

import com.fenrotor.digital.foundation.application.FoundationComponent;
import com.fenrotor.digital.foundation.application.FoundationModule;
import com.fenrotor.digital.foundation.application.network.IPTracker;
import com.fenrotor.digital.foundation.application.network.NetworkStateTracker;
import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.digital.foundation.util.ErrorState;
import com.fenrotor.store.shared.api.StoreApiModule;
import com.fenrotor.store.shared.models.domain.genres.GenresListProvider;
import com.fenrotor.store.shared.models.domain.user_settings.UserSettingsProvider;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = { FoundationModule.class, StoreApplicationModule.class, StoreApiModule.class })
public interface ApplicationComponent extends FoundationComponent {
    ErrorState errorState();
    ErrorLogger errorLogger();
    IPTracker ipTracker();
    NetworkStateTracker networkStateTracker();
    GenresListProvider genresListProvider();
    UserSettingsProvider userSettingsProvider();
}
