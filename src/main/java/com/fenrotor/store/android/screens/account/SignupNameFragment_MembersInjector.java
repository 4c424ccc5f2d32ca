package com.fenrotor.store.android.screens.account;

import com.fenrotor.digital.foundation.analytics.AdobeAnalytics;
import com.fenrotor.digital.foundation.util.DialogHelper;
import com.fenrotor.digital.foundation.util.KeyboardManager;
import com.fenrotor.store.shared.screens.account.signup.SignupFragment_MembersInjector;
import com.fenrotor.store.shared.screens.account.signup.name.SignupNamePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupNameFragment_MembersInjector implements MembersInjector<SignupNameFragment> {
  private final Provider<AdobeAnalytics> adobeAnalyticsProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<KeyboardManager> keyboardManagerProvider;

  private final Provider<SignupNamePresenter> presenterProvider;

  public SignupNameFragment_MembersInjector(Provider<AdobeAnalytics> adobeAnalyticsProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<KeyboardManager> keyboardManagerProvider,
      Provider<SignupNamePresenter> presenterProvider) {
    this.adobeAnalyticsProvider = adobeAnalyticsProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.keyboardManagerProvider = keyboardManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignupNameFragment> create(
      Provider<AdobeAnalytics> adobeAnalyticsProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<KeyboardManager> keyboardManagerProvider,
      Provider<SignupNamePresenter> presenterProvider) {
    return new SignupNameFragment_MembersInjector(adobeAnalyticsProvider, dialogHelperProvider, keyboardManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SignupNameFragment instance) {
    SignupFragment_MembersInjector.injectAdobeAnalytics(instance, adobeAnalyticsProvider.get());
    SignupFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    injectKeyboardManager(instance, keyboardManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectKeyboardManager(SignupNameFragment instance,
      KeyboardManager keyboardManager) {
    instance.keyboardManager = keyboardManager;
  }

  public static void injectPresenter(SignupNameFragment instance, SignupNamePresenter presenter) {
    instance.presenter = presenter;
  }
}
