package com.fenrotor.digital.foundation.analytics;

import com.fenrotor.digital.foundation.application.LanguageProvider;
import com.fenrotor.digital.foundation.models.domain.account.card.scene.SceneCardProvider;
import com.fenrotor.digital.foundation.models.domain.account.user.UserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdobeAnalytics_Factory implements Factory<AdobeAnalytics> {
  private final Provider<UserProvider> userProvider;

  private final Provider<LanguageProvider> languageProvider;

  private final Provider<SceneCardProvider> sceneCardProvider;

  public AdobeAnalytics_Factory(Provider<UserProvider> userProvider,
      Provider<LanguageProvider> languageProvider, Provider<SceneCardProvider> sceneCardProvider) {
    this.userProvider = userProvider;
    this.languageProvider = languageProvider;
    this.sceneCardProvider = sceneCardProvider;
  }

  @Override
  public AdobeAnalytics get() {
    return newInstance(userProvider.get(), languageProvider.get(), sceneCardProvider.get());
  }

  public static AdobeAnalytics_Factory create(Provider<UserProvider> userProvider,
      Provider<LanguageProvider> languageProvider, Provider<SceneCardProvider> sceneCardProvider) {
    return new AdobeAnalytics_Factory(userProvider, languageProvider, sceneCardProvider);
  }

  public static AdobeAnalytics newInstance(UserProvider userProvider,
      LanguageProvider languageProvider, SceneCardProvider sceneCardProvider) {
    return new AdobeAnalytics(userProvider, languageProvider, sceneCardProvider);
  }
}
