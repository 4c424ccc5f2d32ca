/*
 * Supplies ExplorePresenter instances through dagger's Factory interface. The constructor and
 * create each keep one Provider per presenter dependency. Each get call asks every provider for a
 * value and passes the values to newInstance, which calls the package-private presenter
 * constructor. Nothing is cached here, so every get builds a new presenter; whether its
 * dependencies are shared depends on the providers.
 */
package com.fenrotor.store.shared.screens.explore;

import android.content.SharedPreferences;

import com.fenrotor.digital.foundation.application.network.NetworkStateTracker;
import com.fenrotor.digital.foundation.models.domain.device.DeviceInfo;
import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.store.shared.api.StoreApiCaller;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ExplorePresenter_Factory implements Factory<ExplorePresenter> {
  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<StoreApiCaller> apiCallerProvider;

  private final Provider<NetworkStateTracker> networkStateTrackerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ErrorLogger> errorLoggerProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public ExplorePresenter_Factory(
      Provider<CompositeDisposable> disposablesProvider,
      Provider<StoreApiCaller> apiCallerProvider,
      Provider<NetworkStateTracker> networkStateTrackerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ErrorLogger> errorLoggerProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.disposablesProvider = disposablesProvider;
    this.apiCallerProvider = apiCallerProvider;
    this.networkStateTrackerProvider = networkStateTrackerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.errorLoggerProvider = errorLoggerProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  /**
   * Values must reach newInstance in the same order the presenter constructor declares its
   * parameters.
   */
  @Override
  public ExplorePresenter get() {
    return newInstance(
        disposablesProvider.get(),
        apiCallerProvider.get(),
        networkStateTrackerProvider.get(),
        sharedPreferencesProvider.get(),
        errorLoggerProvider.get(),
        deviceInfoProvider.get());
  }

  /**
   * Static equivalent of the constructor, returning a factory that holds the same six providers.
   */
  public static ExplorePresenter_Factory create(
      Provider<CompositeDisposable> disposablesProvider,
      Provider<StoreApiCaller> apiCallerProvider,
      Provider<NetworkStateTracker> networkStateTrackerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ErrorLogger> errorLoggerProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new ExplorePresenter_Factory(
        disposablesProvider,
        apiCallerProvider,
        networkStateTrackerProvider,
        sharedPreferencesProvider,
        errorLoggerProvider,
        deviceInfoProvider);
  }

  /**
   * Lets code that already holds the dependency values build a presenter without going through
   * providers.
   */
  public static ExplorePresenter newInstance(
      CompositeDisposable compositeDisposable,
      StoreApiCaller apiCaller,
      NetworkStateTracker networkStateTracker,
      SharedPreferences sharedPreferences,
      ErrorLogger errorLogger,
      DeviceInfo deviceInfo) {
    return new ExplorePresenter(
        compositeDisposable,
        apiCaller,
        networkStateTracker,
        sharedPreferences,
        errorLogger,
        deviceInfo);
  }
}
