/*
 * Builds PDPPresenter instances for Dagger. It holds one Provider per presenter constructor
 * parameter, and get resolves each of them at call time and passes the values to newInstance.
 * newInstance forwards them in the constructor's exact parameter order. create is the static way
 * to build the factory from the same sixteen providers.
 */
package com.fenrotor.store.shared.screens.pdp;

import com.fenrotor.digital.foundation.application.network.NetworkStateTracker;
import com.fenrotor.digital.foundation.models.domain.device.DeviceInfo;
import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.store.shared.api.StoreApiCaller;
import com.fenrotor.store.shared.download.DownloadChecker;
import com.fenrotor.store.shared.download.DownloadController;
import com.fenrotor.store.shared.download.DownloadPoller;
import com.fenrotor.store.shared.models.domain.movie.MovieProvider;
import com.fenrotor.store.shared.models.domain.user.StoreUserProvider;
import com.fenrotor.store.shared.models.domain.user_settings.UserSettingsProvider;
import com.fenrotor.store.shared.screens.video.CastController;
import com.fenrotor.store.shared.storage.DeviceStorage;
import com.fenrotor.store.shared.util.OrderController;
import com.fenrotor.store.shared.util.RegisteredDeviceController;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Injection factory that creates instances of this presenter from its providers.
 **/

public final class PDPPresenter_Factory implements Factory<PDPPresenter> {
    /**
     * One field per constructor parameter, kept in constructor order. Fields such as
     * movieProvider, userProvider and settingsProvider hold Dagger Providers, not the objects
     * themselves.
     */
    private final Provider<CompositeDisposable> disposablesProvider;
    private final Provider<PDPView> viewProvider;
    private final Provider<DownloadController> downloadControllerProvider;
    private final Provider<DownloadPoller> downloadPollerProvider;
    private final Provider<OrderController> orderControllerProvider;
    private final Provider<StoreApiCaller> apiCallerProvider;
    private final Provider<ErrorLogger> errorLoggerProvider;
    private final Provider<MovieProvider> movieProvider;
    private final Provider<RegisteredDeviceController> deviceControllerProvider;
    private final Provider<DeviceStorage> deviceStorageProvider;
    private final Provider<StoreUserProvider> userProvider;
    private final Provider<UserSettingsProvider> settingsProvider;
    private final Provider<NetworkStateTracker> networkTrackerProvider;
    private final Provider<CastController> castControllerProvider;
    private final Provider<DeviceInfo> deviceInfoProvider;
    private final Provider<DownloadChecker> downloadCheckerProvider;

    /**
     * Only stores the providers. Nothing is resolved until get runs.
     */
    public PDPPresenter_Factory(Provider<CompositeDisposable> disposablesProvider, Provider<PDPView> viewProvider, Provider<DownloadController> downloadControllerProvider, Provider<DownloadPoller> downloadPollerProvider, Provider<OrderController> orderControllerProvider, Provider<StoreApiCaller> apiCallerProvider, Provider<ErrorLogger> errorLoggerProvider, Provider<MovieProvider> movieProvider, Provider<RegisteredDeviceController> deviceControllerProvider, Provider<DeviceStorage> deviceStorageProvider, Provider<StoreUserProvider> userProvider, Provider<UserSettingsProvider> settingsProvider, Provider<NetworkStateTracker> networkTrackerProvider, Provider<CastController> castControllerProvider, Provider<DeviceInfo> deviceInfoProvider, Provider<DownloadChecker> downloadCheckerProvider) {
        this.disposablesProvider = disposablesProvider;
        this.viewProvider = viewProvider;
        this.downloadControllerProvider = downloadControllerProvider;
        this.downloadPollerProvider = downloadPollerProvider;
        this.orderControllerProvider = orderControllerProvider;
        this.apiCallerProvider = apiCallerProvider;
        this.errorLoggerProvider = errorLoggerProvider;
        this.movieProvider = movieProvider;
        this.deviceControllerProvider = deviceControllerProvider;
        this.deviceStorageProvider = deviceStorageProvider;
        this.userProvider = userProvider;
        this.settingsProvider = settingsProvider;
        this.networkTrackerProvider = networkTrackerProvider;
        this.castControllerProvider = castControllerProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.downloadCheckerProvider = downloadCheckerProvider;
    }

    @Override
    public PDPPresenter get() {
        return newInstance(disposablesProvider.get(), viewProvider.get(), downloadControllerProvider.get(), downloadPollerProvider.get(), orderControllerProvider.get(), apiCallerProvider.get(), errorLoggerProvider.get(), movieProvider.get(), deviceControllerProvider.get(), deviceStorageProvider.get(), userProvider.get(), settingsProvider.get(), networkTrackerProvider.get(), castControllerProvider.get(), deviceInfoProvider.get(), downloadCheckerProvider.get());
    }

    /**
     * Equivalent to calling the constructor directly; the argument order must match it one for
     * one.
     */
    public static PDPPresenter_Factory create(Provider<CompositeDisposable> disposablesProvider, Provider<PDPView> viewProvider, Provider<DownloadController> downloadControllerProvider, Provider<DownloadPoller> downloadPollerProvider, Provider<OrderController> orderControllerProvider, Provider<StoreApiCaller> apiCallerProvider, Provider<ErrorLogger> errorLoggerProvider, Provider<MovieProvider> movieProvider, Provider<RegisteredDeviceController> deviceControllerProvider, Provider<DeviceStorage> deviceStorageProvider, Provider<StoreUserProvider> userProvider, Provider<UserSettingsProvider> settingsProvider, Provider<NetworkStateTracker> networkTrackerProvider, Provider<CastController> castControllerProvider, Provider<DeviceInfo> deviceInfoProvider, Provider<DownloadChecker> downloadCheckerProvider) {
        return new PDPPresenter_Factory(disposablesProvider, viewProvider, downloadControllerProvider, downloadPollerProvider, orderControllerProvider, apiCallerProvider, errorLoggerProvider, movieProvider, deviceControllerProvider, deviceStorageProvider, userProvider, settingsProvider, networkTrackerProvider, castControllerProvider, deviceInfoProvider, downloadCheckerProvider);
    }

    /**
     * Bypasses the providers and calls the presenter's package-private constructor, which this
     * factory can reach because it sits in the same package. Reordering either parameter list
     * without the other would mismatch same-typed or wrongly typed arguments.
     */
    public static PDPPresenter newInstance(CompositeDisposable disposables, PDPView view, DownloadController downloadController, DownloadPoller downloadPoller, OrderController orderController, StoreApiCaller apiCaller, ErrorLogger errorLogger, MovieProvider movieProvider, RegisteredDeviceController deviceController, DeviceStorage deviceStorage, StoreUserProvider userProvider, UserSettingsProvider settingsProvider, NetworkStateTracker networkTracker, CastController castController, DeviceInfo deviceInfo, DownloadChecker downloadChecker) {
        return new PDPPresenter(disposables, view, downloadController, downloadPoller, orderController, apiCaller, errorLogger, movieProvider, deviceController, deviceStorage, userProvider, settingsProvider, networkTracker, castController, deviceInfo, downloadChecker);
    }
}
