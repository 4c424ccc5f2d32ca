package com.fenrotor.store.android.screens.account;

import com.fenrotor.digital.foundation.analytics.AdobeAnalytics;
import com.fenrotor.digital.foundation.screens.spinner.Spinner;
import com.fenrotor.digital.foundation.util.DialogHelper;
import com.fenrotor.digital.foundation.util.DrawableHelper;
import com.fenrotor.digital.foundation.util.KeyboardManager;
import com.fenrotor.store.shared.screens.account.signup.SignupFragment_MembersInjector;
import com.fenrotor.store.shared.screens.account.signup.password.SignupPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupPasswordFragment_MembersInjector implements MembersInjector<SignupPasswordFragment> {
  private final Provider<AdobeAnalytics> adobeAnalyticsProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<SignupPasswordPresenter> presenterProvider;

  private final Provider<KeyboardManager> keyboardManagerProvider;

  private final Provider<Spinner> spinnerProvider;

  private final Provider<DrawableHelper> drawableHelperProvider;

  public SignupPasswordFragment_MembersInjector(Provider<AdobeAnalytics> adobeAnalyticsProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<SignupPasswordPresenter> presenterProvider,
      Provider<KeyboardManager> keyboardManagerProvider, Provider<Spinner> spinnerProvider,
      Provider<DrawableHelper> drawableHelperProvider) {
    this.adobeAnalyticsProvider = adobeAnalyticsProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.presenterProvider = presenterProvider;
    this.keyboardManagerProvider = keyboardManagerProvider;
    this.spinnerProvider = spinnerProvider;
    this.drawableHelperProvider = drawableHelperProvider;
  }

  public static MembersInjector<SignupPasswordFragment> create(
      Provider<AdobeAnalytics> adobeAnalyticsProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<SignupPasswordPresenter> presenterProvider,
      Provider<KeyboardManager> keyboardManagerProvider, Provider<Spinner> spinnerProvider,
      Provider<DrawableHelper> drawableHelperProvider) {
    return new SignupPasswordFragment_MembersInjector(adobeAnalyticsProvider, dialogHelperProvider, presenterProvider, keyboardManagerProvider, spinnerProvider, drawableHelperProvider);
  }

  @Override
  public void injectMembers(SignupPasswordFragment instance) {
    SignupFragment_MembersInjector.injectAdobeAnalytics(instance, adobeAnalyticsProvider.get());
    SignupFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectKeyboardManager(instance, keyboardManagerProvider.get());
    injectSpinner(instance, spinnerProvider.get());
    injectDrawableHelper(instance, drawableHelperProvider.get());
  }

  public static void injectPresenter(SignupPasswordFragment instance,
      SignupPasswordPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectKeyboardManager(SignupPasswordFragment instance,
      KeyboardManager keyboardManager) {
    instance.keyboardManager = keyboardManager;
  }

  public static void injectSpinner(SignupPasswordFragment instance, Spinner spinner) {
    instance.spinner = spinner;
  }

  public static void injectDrawableHelper(SignupPasswordFragment instance,
      DrawableHelper drawableHelper) {
    instance.drawableHelper = drawableHelper;
  }
}
