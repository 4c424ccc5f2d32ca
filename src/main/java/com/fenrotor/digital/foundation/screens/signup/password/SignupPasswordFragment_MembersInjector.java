package com.fenrotor.digital.foundation.screens.signup.password;

import com.fenrotor.digital.foundation.screens.signup.SignupFragment_MembersInjector;
import com.fenrotor.digital.foundation.screens.spinner.Spinner;
import com.fenrotor.digital.foundation.util.DialogHelper;
import com.fenrotor.digital.foundation.util.DrawableHelper;
import com.fenrotor.digital.foundation.util.KeyboardManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupPasswordFragment_MembersInjector implements MembersInjector<SignupPasswordFragment> {
  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<SignupPasswordPresenter> presenterProvider;

  private final Provider<Spinner> spinnerProvider;

  private final Provider<KeyboardManager> keyboardManagerProvider;

  private final Provider<DrawableHelper> drawableHelperProvider;

  public SignupPasswordFragment_MembersInjector(Provider<DialogHelper> dialogHelperProvider,
      Provider<SignupPasswordPresenter> presenterProvider, Provider<Spinner> spinnerProvider,
      Provider<KeyboardManager> keyboardManagerProvider,
      Provider<DrawableHelper> drawableHelperProvider) {
    this.dialogHelperProvider = dialogHelperProvider;
    this.presenterProvider = presenterProvider;
    this.spinnerProvider = spinnerProvider;
    this.keyboardManagerProvider = keyboardManagerProvider;
    this.drawableHelperProvider = drawableHelperProvider;
  }

  public static MembersInjector<SignupPasswordFragment> create(
      Provider<DialogHelper> dialogHelperProvider,
      Provider<SignupPasswordPresenter> presenterProvider, Provider<Spinner> spinnerProvider,
      Provider<KeyboardManager> keyboardManagerProvider,
      Provider<DrawableHelper> drawableHelperProvider) {
    return new SignupPasswordFragment_MembersInjector(dialogHelperProvider, presenterProvider, spinnerProvider, keyboardManagerProvider, drawableHelperProvider);
  }

  @Override
  public void injectMembers(SignupPasswordFragment instance) {
    SignupFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectSpinner(instance, spinnerProvider.get());
    injectKeyboardManager(instance, keyboardManagerProvider.get());
    injectDrawableHelper(instance, drawableHelperProvider.get());
  }

  public static void injectPresenter(SignupPasswordFragment instance,
      SignupPasswordPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSpinner(SignupPasswordFragment instance, Spinner spinner) {
    instance.spinner = spinner;
  }

  public static void injectKeyboardManager(SignupPasswordFragment instance,
      KeyboardManager keyboardManager) {
    instance.keyboardManager = keyboardManager;
  }

  public static void injectDrawableHelper(SignupPasswordFragment instance,
      DrawableHelper drawableHelper) {
    instance.drawableHelper = drawableHelper;
  }
}
