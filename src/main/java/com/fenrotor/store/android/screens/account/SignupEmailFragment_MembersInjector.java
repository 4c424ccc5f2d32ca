package com.fenrotor.store.android.screens.account;

import com.fenrotor.digital.foundation.analytics.AdobeAnalytics;
import com.fenrotor.digital.foundation.util.DialogHelper;
import com.fenrotor.digital.foundation.util.KeyboardManager;
import com.fenrotor.store.shared.screens.account.signup.SignupFragment_MembersInjector;
import com.fenrotor.store.shared.screens.account.signup.email.SignupEmailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupEmailFragment_MembersInjector implements MembersInjector<SignupEmailFragment> {
  private final Provider<AdobeAnalytics> adobeAnalyticsProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<KeyboardManager> keyboardManagerProvider;

  private final Provider<SignupEmailPresenter> presenterProvider;

  public SignupEmailFragment_MembersInjector(Provider<AdobeAnalytics> adobeAnalyticsProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<KeyboardManager> keyboardManagerProvider,
      Provider<SignupEmailPresenter> presenterProvider) {
    this.adobeAnalyticsProvider = adobeAnalyticsProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.keyboardManagerProvider = keyboardManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignupEmailFragment> create(
      Provider<AdobeAnalytics> adobeAnalyticsProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<KeyboardManager> keyboardManagerProvider,
      Provider<SignupEmailPresenter> presenterProvider) {
    return new SignupEmailFragment_MembersInjector(adobeAnalyticsProvider, dialogHelperProvider, keyboardManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SignupEmailFragment instance) {
    SignupFragment_MembersInjector.injectAdobeAnalytics(instance, adobeAnalyticsProvider.get());
    SignupFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    injectKeyboardManager(instance, keyboardManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectKeyboardManager(SignupEmailFragment instance,
      KeyboardManager keyboardManager) {
    instance.keyboardManager = keyboardManager;
  }

  public static void injectPresenter(SignupEmailFragment instance, SignupEmailPresenter presenter) {
    instance.presenter = presenter;
  }
}
