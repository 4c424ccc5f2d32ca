package com.fenrotor.digital.foundation.screens.signup.email;

import com.fenrotor.digital.foundation.screens.signup.SignupFragment_MembersInjector;
import com.fenrotor.digital.foundation.util.DialogHelper;
import com.fenrotor.digital.foundation.util.KeyboardManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupEmailFragment_MembersInjector implements MembersInjector<SignupEmailFragment> {
  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<SignupEmailPresenter> presenterProvider;

  private final Provider<KeyboardManager> keyboardManagerProvider;

  public SignupEmailFragment_MembersInjector(Provider<DialogHelper> dialogHelperProvider,
      Provider<SignupEmailPresenter> presenterProvider,
      Provider<KeyboardManager> keyboardManagerProvider) {
    this.dialogHelperProvider = dialogHelperProvider;
    this.presenterProvider = presenterProvider;
    this.keyboardManagerProvider = keyboardManagerProvider;
  }

  public static MembersInjector<SignupEmailFragment> create(
      Provider<DialogHelper> dialogHelperProvider,
      Provider<SignupEmailPresenter> presenterProvider,
      Provider<KeyboardManager> keyboardManagerProvider) {
    return new SignupEmailFragment_MembersInjector(dialogHelperProvider, presenterProvider, keyboardManagerProvider);
  }

  @Override
  public void injectMembers(SignupEmailFragment instance) {
    SignupFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectKeyboardManager(instance, keyboardManagerProvider.get());
  }

  public static void injectPresenter(SignupEmailFragment instance,
      SignupEmailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectKeyboardManager(SignupEmailFragment instance,
      KeyboardManager keyboardManager) {
    instance.keyboardManager = keyboardManager;
  }
}
