package com.fenrotor.digital.foundation.screens.signup;

import com.fenrotor.digital.foundation.util.DialogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupFragment_MembersInjector implements MembersInjector<SignupFragment> {
  private final Provider<DialogHelper> dialogHelperProvider;

  public SignupFragment_MembersInjector(Provider<DialogHelper> dialogHelperProvider) {
    this.dialogHelperProvider = dialogHelperProvider;
  }

  public static MembersInjector<SignupFragment> create(
      Provider<DialogHelper> dialogHelperProvider) {
    return new SignupFragment_MembersInjector(dialogHelperProvider);
  }

  @Override
  public void injectMembers(SignupFragment instance) {
    injectDialogHelper(instance, dialogHelperProvider.get());
  }

  public static void injectDialogHelper(SignupFragment instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }
}
