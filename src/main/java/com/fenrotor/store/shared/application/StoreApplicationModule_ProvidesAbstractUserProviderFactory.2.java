package com.fenrotor.store.shared.application;

import android.content.SharedPreferences;

import com.fenrotor.digital.foundation.models.domain.account.user.UserProvider;
import com.fenrotor.digital.foundation.services.networking.ApiCaller;
import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.digital.foundation.util.ErrorState;
import com.fenrotor.digital.foundation.util.FileController;
import com.fenrotor.digital.foundation.util.UserToken;
import com.fenrotor.store.shared.models.domain.user.AccountController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class StoreApplicationModule_ProvidesAbstractUserProviderFactory implements Factory<UserProvider> {
  private final StoreApplicationModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ErrorLogger> errorLoggerProvider;

  private final Provider<ApiCaller> apiCallerProvider;

  private final Provider<File> userFileProvider;

  private final Provider<FileController> fileControllerProvider;

  private final Provider<UserToken> userTokenProvider;

  private final Provider<ErrorState> errorStateProvider;

  private final Provider<AccountController> accountControllerProvider;

  public StoreApplicationModule_ProvidesAbstractUserProviderFactory(StoreApplicationModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ErrorLogger> errorLoggerProvider, Provider<ApiCaller> apiCallerProvider,
      Provider<File> userFileProvider, Provider<FileController> fileControllerProvider,
      Provider<UserToken> userTokenProvider, Provider<ErrorState> errorStateProvider,
      Provider<AccountController> accountControllerProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.errorLoggerProvider = errorLoggerProvider;
    this.apiCallerProvider = apiCallerProvider;
    this.userFileProvider = userFileProvider;
    this.fileControllerProvider = fileControllerProvider;
    this.userTokenProvider = userTokenProvider;
    this.errorStateProvider = errorStateProvider;
    this.accountControllerProvider = accountControllerProvider;
  }

  @Override
  public UserProvider get() {
    return providesAbstractUserProvider(
        module,
        sharedPreferencesProvider.get(),
        errorLoggerProvider.get(),
        apiCallerProvider.get(),
        userFileProvider.get(),
        fileControllerProvider.get(),
        userTokenProvider.get(),
        errorStateProvider.get(),
        accountControllerProvider.get());
  }

  public static StoreApplicationModule_ProvidesAbstractUserProviderFactory create(
      StoreApplicationModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ErrorLogger> errorLoggerProvider,
      Provider<ApiCaller> apiCallerProvider,
      Provider<File> userFileProvider,
      Provider<FileController> fileControllerProvider,
      Provider<UserToken> userTokenProvider,
      Provider<ErrorState> errorStateProvider,
      Provider<AccountController> accountControllerProvider) {
    return new StoreApplicationModule_ProvidesAbstractUserProviderFactory(module, sharedPreferencesProvider, errorLoggerProvider, apiCallerProvider, userFileProvider, fileControllerProvider, userTokenProvider, errorStateProvider, accountControllerProvider);
  }

  public static UserProvider providesAbstractUserProvider(
      StoreApplicationModule instance,
      SharedPreferences sharedPreferences,
      ErrorLogger errorLogger,
      ApiCaller apiCaller,
      File userFile,
      FileController fileController,
      UserToken userToken,
      ErrorState errorState,
      AccountController accountController) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesAbstractUserProvider(sharedPreferences, errorLogger, apiCaller, userFile, fileController, userToken, errorState, accountController));
  }
}
