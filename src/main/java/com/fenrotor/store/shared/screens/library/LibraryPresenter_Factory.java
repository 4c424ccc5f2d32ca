/*
 * Builds LibraryPresenter objects for Dagger, holding one Provider for each of the presenter's six
 * constructor arguments. Each get() call asks every provider for its value, in constructor order,
 * and passes them to a new presenter. create wraps a set of providers in a factory. newInstance
 * builds a presenter from values the caller already has. Both are static and live in the
 * presenter's package, which lets them reach its package-private constructor.
 */
package com.fenrotor.store.shared.screens.library;

import com.fenrotor.digital.foundation.application.network.NetworkStateTracker;
import com.fenrotor.store.shared.models.domain.library.LibraryContentsProvider;
import com.fenrotor.store.shared.models.domain.user.StoreUserProvider;
import com.fenrotor.store.shared.util.RegisteredDeviceController;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class LibraryPresenter_Factory implements Factory<LibraryPresenter> {
  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<LibraryView> viewProvider;

  private final Provider<LibraryContentsProvider> libraryProvider;

  private final Provider<NetworkStateTracker> networkStateTrackerProvider;

  private final Provider<RegisteredDeviceController> deviceControllerProvider;

  private final Provider<StoreUserProvider> storeUserProvider;

  public LibraryPresenter_Factory(
      Provider<CompositeDisposable> disposablesProvider, Provider<LibraryView> viewProvider,
      Provider<LibraryContentsProvider> libraryProvider,
      Provider<NetworkStateTracker> networkStateTrackerProvider,
      Provider<RegisteredDeviceController> deviceControllerProvider,
      Provider<StoreUserProvider> storeUserProvider) {
    this.disposablesProvider = disposablesProvider;
    this.viewProvider = viewProvider;
    this.libraryProvider = libraryProvider;
    this.networkStateTrackerProvider = networkStateTrackerProvider;
    this.deviceControllerProvider = deviceControllerProvider;
    this.storeUserProvider = storeUserProvider;
  }

  /**
   * Each call builds a separate presenter; whether the six arguments are shared between calls
   * depends on how each Provider is scoped.
   */
  @Override
  public LibraryPresenter get() {
    return new LibraryPresenter(
        disposablesProvider.get(),
        viewProvider.get(),
        libraryProvider.get(),
        networkStateTrackerProvider.get(),
        deviceControllerProvider.get(),
        storeUserProvider.get());
  }

  /**
   * Only stores the providers; none of them is asked for a value until get() runs.
   */
  public static LibraryPresenter_Factory create(
      Provider<CompositeDisposable> disposablesProvider, Provider<LibraryView> viewProvider,
      Provider<LibraryContentsProvider> libraryProvider,
      Provider<NetworkStateTracker> networkStateTrackerProvider,
      Provider<RegisteredDeviceController> deviceControllerProvider,
      Provider<StoreUserProvider> storeUserProvider) {
    return new LibraryPresenter_Factory(
        disposablesProvider,
        viewProvider,
        libraryProvider,
        networkStateTrackerProvider,
        deviceControllerProvider,
        storeUserProvider);
  }

  /**
   * Skips the providers entirely, and calls the presenter's constructor with the arguments in the
   * same order as get().
   */
  public static LibraryPresenter newInstance(
      CompositeDisposable disposables,
      LibraryView view,
      LibraryContentsProvider libraryProvider,
      NetworkStateTracker networkStateTracker,
      RegisteredDeviceController deviceController,
      StoreUserProvider storeUserProvider) {
    return new LibraryPresenter(
        disposables,
        view,
        libraryProvider,
        networkStateTracker,
        deviceController,
        storeUserProvider);
  }
}
