package com.fenrotor.store.android.application;

import com.fenrotor.digital.foundation.application.LanguageProvider;
import com.fenrotor.digital.foundation.services.networking.AppSessionService;
import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.digital.foundation.util.Secure;
import com.fenrotor.store.shared.models.domain.user.StoreUserProvider;
import com.fenrotor.store.shared.screens.video.CastContextProvider;
import com.fenrotor.store.shared.screens.video.CastController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobileActivityModule_ProvidesCastControllerFactory implements Factory<CastController> {
  private final MobileActivityModule module;

  private final Provider<CastContextProvider> castContextProvider;

  private final Provider<ErrorLogger> errorLoggerProvider;

  private final Provider<LanguageProvider> languageProvider;

  private final Provider<StoreUserProvider> userProvider;

  private final Provider<AppSessionService> sessionServiceProvider;

  private final Provider<Secure> secureProvider;

  public MobileActivityModule_ProvidesCastControllerFactory(MobileActivityModule module,
      Provider<CastContextProvider> castContextProvider, Provider<ErrorLogger> errorLoggerProvider,
      Provider<LanguageProvider> languageProvider, Provider<StoreUserProvider> userProvider,
      Provider<AppSessionService> sessionServiceProvider, Provider<Secure> secureProvider) {
    this.module = module;
    this.castContextProvider = castContextProvider;
    this.errorLoggerProvider = errorLoggerProvider;
    this.languageProvider = languageProvider;
    this.userProvider = userProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.secureProvider = secureProvider;
  }

  @Override
  public CastController get() {
    return providesCastController(module, castContextProvider.get(), errorLoggerProvider.get(), languageProvider.get(), userProvider.get(), sessionServiceProvider.get(), secureProvider.get());
  }

  public static MobileActivityModule_ProvidesCastControllerFactory create(
      MobileActivityModule module, Provider<CastContextProvider> castContextProvider,
      Provider<ErrorLogger> errorLoggerProvider, Provider<LanguageProvider> languageProvider,
      Provider<StoreUserProvider> userProvider, Provider<AppSessionService> sessionServiceProvider,
      Provider<Secure> secureProvider) {
    return new MobileActivityModule_ProvidesCastControllerFactory(module, castContextProvider, errorLoggerProvider, languageProvider, userProvider, sessionServiceProvider, secureProvider);
  }

  public static CastController providesCastController(MobileActivityModule instance,
      CastContextProvider castContextProvider, ErrorLogger errorLogger,
      LanguageProvider languageProvider, StoreUserProvider userProvider,
      AppSessionService sessionService, Secure secure) {
    return Preconditions.checkNotNullFromProvides(instance.providesCastController(castContextProvider, errorLogger, languageProvider, userProvider, sessionService, secure));
  }
}
