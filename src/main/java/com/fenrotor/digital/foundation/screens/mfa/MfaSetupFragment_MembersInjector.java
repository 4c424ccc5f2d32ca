package com.fenrotor.digital.foundation.screens.mfa;

import com.fenrotor.digital.foundation.screens.spinner.Spinner;
import com.fenrotor.digital.foundation.util.DialogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MfaSetupFragment_MembersInjector implements MembersInjector<MfaSetupFragment> {
  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<MfaSetupPresenter> presenterProvider;

  private final Provider<Spinner> spinnerProvider;

  public MfaSetupFragment_MembersInjector(Provider<DialogHelper> dialogHelperProvider,
      Provider<MfaSetupPresenter> presenterProvider, Provider<Spinner> spinnerProvider) {
    this.dialogHelperProvider = dialogHelperProvider;
    this.presenterProvider = presenterProvider;
    this.spinnerProvider = spinnerProvider;
  }

  public static MembersInjector<MfaSetupFragment> create(
      Provider<DialogHelper> dialogHelperProvider, Provider<MfaSetupPresenter> presenterProvider,
      Provider<Spinner> spinnerProvider) {
    return new MfaSetupFragment_MembersInjector(dialogHelperProvider, presenterProvider, spinnerProvider);
  }

  @Override
  public void injectMembers(MfaSetupFragment instance) {
    injectDialogHelper(instance, dialogHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectSpinner(instance, spinnerProvider.get());
  }

  public static void injectDialogHelper(MfaSetupFragment instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  public static void injectPresenter(MfaSetupFragment instance, MfaSetupPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSpinner(MfaSetupFragment instance, Spinner spinner) {
    instance.spinner = spinner;
  }
}
