/*
 * Defines the app-wide singleton Dagger graph built from the foundation, store application and
 * store API modules, adding mobile-only accessors on top of ApplicationComponent.
 * MobileApplication reads the two caches from it to build download components and creates
 * per-screen controller subcomponents from it, and the download service is injected through it.
 * The @Named qualifiers keep internal and external File and Cache bindings apart, since each pair
 * shares a type.
 */
package com.fenrotor.store.android.application;

import com.fenrotor.digital.foundation.application.FoundationModule;
import com.fenrotor.digital.foundation.models.domain.account.card.credit.CreditCardProvider;
import com.fenrotor.digital.foundation.models.domain.account.card.gift.GiftCardProvider;
import com.fenrotor.digital.foundation.models.domain.account.card.scene.SceneCardProvider;
import com.fenrotor.digital.foundation.services.user.UserService;
import com.fenrotor.store.android.screens.video.StoreDownloadService;
import com.fenrotor.store.shared.api.StoreApiModule;
import com.fenrotor.store.shared.application.ApplicationComponent;
import com.fenrotor.store.shared.application.StoreApplicationModule;
import com.google.android.exoplayer2.upstream.cache.Cache;

import dagger.Component;

import java.io.File;

import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
@Component(modules = {
        FoundationModule.class,
        StoreApplicationModule.class,
        StoreApiModule.class})
public interface MobileApplicationComponent extends ApplicationComponent {
    @Named("InternalDownloads") File internalDownloadsDir();

    @Named("ExternalDownloads") File externalDownloadsDir();

    @Named("InternalCache") Cache internalCache();

    CreditCardProvider creditCardProvider();

    GiftCardProvider giftCardProvider();

    SceneCardProvider sceneCardProvider();

    UserService userService();

    @Named("ExternalCache") Cache externalCache();

    // Each call takes fresh activity and fragment modules; the returned child graph also sees
    // every binding of this singleton graph.
    MobileControllerSubcomponent mobileControllerSubcomponent(MobileActivityModule activityModule, MobileFragmentModule fragmentModule);

    // Members injection for the download service, which is started by intent and so cannot receive
    // constructor injection.
    void inject(StoreDownloadService storeDownloadService);
}
