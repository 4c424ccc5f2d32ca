package com.fenrotor.digital.foundation.screens.signup.name;

import com.fenrotor.digital.foundation.screens.signup.SignupFragment_MembersInjector;
import com.fenrotor.digital.foundation.util.DialogHelper;
import com.fenrotor.digital.foundation.util.KeyboardManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupNameFragment_MembersInjector implements MembersInjector<SignupNameFragment> {
  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<SignupNamePresenter> presenterProvider;

  private final Provider<KeyboardManager> keyboardManagerProvider;

  public SignupNameFragment_MembersInjector(Provider<DialogHelper> dialogHelperProvider,
      Provider<SignupNamePresenter> presenterProvider,
      Provider<KeyboardManager> keyboardManagerProvider) {
    this.dialogHelperProvider = dialogHelperProvider;
    this.presenterProvider = presenterProvider;
    this.keyboardManagerProvider = keyboardManagerProvider;
  }

  public static MembersInjector<SignupNameFragment> create(
      Provider<DialogHelper> dialogHelperProvider, Provider<SignupNamePresenter> presenterProvider,
      Provider<KeyboardManager> keyboardManagerProvider) {
    return new SignupNameFragment_MembersInjector(dialogHelperProvider, presenterProvider, keyboardManagerProvider);
  }

  @Override
  public void injectMembers(SignupNameFragment instance) {
    SignupFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectKeyboardManager(instance, keyboardManagerProvider.get());
  }

  public static void injectPresenter(SignupNameFragment instance, SignupNamePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectKeyboardManager(SignupNameFragment instance,
      KeyboardManager keyboardManager) {
    instance.keyboardManager = keyboardManager;
  }
}
