package com.fenrotor.digital.foundation.api;

import com.fenrotor.digital.foundation.models.api.connect.ConnectSessionInfoProvider;
import com.fenrotor.digital.foundation.util.FileController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class ApiModule_ProvideConnectSessionInfoProviderFactory implements Factory<ConnectSessionInfoProvider> {
  private final ApiModule module;

  private final Provider<File> sessionInfoFileProvider;

  private final Provider<FileController> fileControllerProvider;

  public ApiModule_ProvideConnectSessionInfoProviderFactory(
      ApiModule module,
      Provider<File> sessionInfoFileProvider,
      Provider<FileController> fileControllerProvider) {
    this.module = module;
    this.sessionInfoFileProvider = sessionInfoFileProvider;
    this.fileControllerProvider = fileControllerProvider;
  }

  @Override
  public ConnectSessionInfoProvider get() {
    return provideConnectSessionInfoProvider(
        module,
        sessionInfoFileProvider.get(),
        fileControllerProvider.get());
  }

  public static ApiModule_ProvideConnectSessionInfoProviderFactory create(
      ApiModule module,
      Provider<File> sessionInfoFileProvider,
      Provider<FileController> fileControllerProvider) {
    return new ApiModule_ProvideConnectSessionInfoProviderFactory(
        module, sessionInfoFileProvider, fileControllerProvider);
  }

  public static ConnectSessionInfoProvider provideConnectSessionInfoProvider(
      ApiModule instance,
      File sessionInfoFile,
      FileController fileController) {
    return Preconditions.checkNotNull(
        instance.provideConnectSessionInfoProvider(sessionInfoFile, fileController),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
