/*
 * Builds GenresListProvider for Dagger from one Provider per constructor argument. Each get call
 * pulls a value from every provider and passes them, in constructor order, to newInstance. create
 * wraps a set of providers in a new factory, while newInstance takes already resolved values and
 * calls the constructor directly. Nothing is cached here, so each get call builds a new
 * GenresListProvider; the @Singleton scope on that class is not enforced by this factory.
 */
package com.fenrotor.store.shared.models.domain.genres;

import com.fenrotor.digital.foundation.models.domain.device.DeviceInfo;
import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.digital.foundation.util.FileController;
import com.fenrotor.store.shared.api.StoreApiCaller;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

public final class GenresListProvider_Factory implements Factory<GenresListProvider> {
  private final Provider<StoreApiCaller> apiCallerProvider;

  private final Provider<FileController> fileControllerProvider;

  private final Provider<File> genresListFileProvider;

  private final Provider<ErrorLogger> errorLoggerProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public GenresListProvider_Factory(
      Provider<StoreApiCaller> apiCallerProvider,
      Provider<FileController> fileControllerProvider,
      Provider<File> genresListFileProvider,
      Provider<ErrorLogger> errorLoggerProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.apiCallerProvider = apiCallerProvider;
    this.fileControllerProvider = fileControllerProvider;
    this.genresListFileProvider = genresListFileProvider;
    this.errorLoggerProvider = errorLoggerProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public GenresListProvider get() {
    // The argument order must match the GenresListProvider constructor: api caller, file
    // controller, file, logger, device info.
    return newInstance(
        apiCallerProvider.get(),
        fileControllerProvider.get(),
        genresListFileProvider.get(),
        errorLoggerProvider.get(),
        deviceInfoProvider.get());
  }

  public static GenresListProvider_Factory create(
      Provider<StoreApiCaller> apiCallerProvider,
      Provider<FileController> fileControllerProvider,
      Provider<File> genresListFileProvider,
      Provider<ErrorLogger> errorLoggerProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new GenresListProvider_Factory(
        apiCallerProvider,
        fileControllerProvider,
        genresListFileProvider,
        errorLoggerProvider,
        deviceInfoProvider);
  }

  /**
   * Lets callers build the provider from plain values without wrapping them in Provider objects.
   */
  public static GenresListProvider newInstance(
      StoreApiCaller apiCaller,
      FileController fileController,
      File genresListFile,
      ErrorLogger errorLogger,
      DeviceInfo deviceInfo) {
    return new GenresListProvider(
        apiCaller, fileController, genresListFile, errorLogger, deviceInfo);
  }
}
