/*
 * Builds AccountPresenter instances as a Factory from seven providers, one per constructor
 * argument. get() draws a value from each provider on every call, so one factory can yield many
 * presenters, and each has its own CompositeDisposable only if that provider returns a new one
 * each time. newInstance() skips the providers and calls the constructor directly.
 */
package com.fenrotor.store.shared.screens.account;

import com.fenrotor.digital.foundation.application.LanguageProvider;
import com.fenrotor.digital.foundation.models.domain.account.card.scene.SceneCardProvider;
import com.fenrotor.store.shared.models.domain.user.StoreUserProvider;
import com.fenrotor.store.shared.social.GoogleHelper;
import com.fenrotor.store.shared.util.RegisteredDeviceController;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AccountPresenter_Factory implements Factory<AccountPresenter> {
  /**
   * Supplies the CompositeDisposable that the presenter passes to its superclass.
   */
  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<AccountView> viewProvider;

  private final Provider<StoreUserProvider> userProvider;

  private final Provider<SceneCardProvider> sceneProvider;

  private final Provider<LanguageProvider> languageProvider;

  private final Provider<RegisteredDeviceController> deviceControllerProvider;

  private final Provider<GoogleHelper> googleHelperProvider;

  /**
   * Stores the providers as given, without calling them or checking them for null.
   */
  public AccountPresenter_Factory(Provider<CompositeDisposable> disposablesProvider,
      Provider<AccountView> viewProvider, Provider<StoreUserProvider> userProvider,
      Provider<SceneCardProvider> sceneProvider, Provider<LanguageProvider> languageProvider,
      Provider<RegisteredDeviceController> deviceControllerProvider,
      Provider<GoogleHelper> googleHelperProvider) {
    this.disposablesProvider = disposablesProvider;
    this.viewProvider = viewProvider;
    this.userProvider = userProvider;
    this.sceneProvider = sceneProvider;
    this.languageProvider = languageProvider;
    this.deviceControllerProvider = deviceControllerProvider;
    this.googleHelperProvider = googleHelperProvider;
  }

  /**
   * Each call builds a new presenter, and nothing is cached here.
   */
  @Override
  public AccountPresenter get() {
    // Provider order must match the constructor: disposables first, then the view, user provider,
    // card provider, language, device controller and googleHelper.
    return newInstance(
        disposablesProvider.get(),
        viewProvider.get(),
        userProvider.get(),
        sceneProvider.get(),
        languageProvider.get(),
        deviceControllerProvider.get(),
        googleHelperProvider.get());
  }

  public static AccountPresenter_Factory create(Provider<CompositeDisposable> disposablesProvider,
      Provider<AccountView> viewProvider, Provider<StoreUserProvider> userProvider,
      Provider<SceneCardProvider> sceneProvider, Provider<LanguageProvider> languageProvider,
      Provider<RegisteredDeviceController> deviceControllerProvider,
      Provider<GoogleHelper> googleHelperProvider) {
    // Only wraps the providers, and nothing is fetched until get() is called.
    return new AccountPresenter_Factory(
        disposablesProvider,
        viewProvider,
        userProvider,
        sceneProvider,
        languageProvider,
        deviceControllerProvider,
        googleHelperProvider);
  }

  public static AccountPresenter newInstance(CompositeDisposable disposables, AccountView view,
      StoreUserProvider userProvider, SceneCardProvider sceneProvider,
      LanguageProvider languageProvider, RegisteredDeviceController deviceController,
      GoogleHelper googleHelper) {
    // Can call the package-private AccountPresenter constructor because this class is in the same
    // package.
    return new AccountPresenter(
        disposables,
        view,
        userProvider,
        sceneProvider,
        languageProvider,
        deviceController,
        googleHelper);
  }
}
