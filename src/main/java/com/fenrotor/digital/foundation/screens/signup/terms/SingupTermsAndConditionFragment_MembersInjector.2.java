package com.fenrotor.digital.foundation.screens.signup.terms;

import com.fenrotor.digital.foundation.screens.spinner.Spinner;
import com.fenrotor.digital.foundation.util.DialogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingupTermsAndConditionFragment_MembersInjector
    implements MembersInjector<SingupTermsAndConditionFragment> {
  private final Provider<SignupTermsAndConditionPresenter> presenterProvider;

  private final Provider<Spinner> spinnerProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  public SingupTermsAndConditionFragment_MembersInjector(
      Provider<SignupTermsAndConditionPresenter> presenterProvider,
      Provider<Spinner> spinnerProvider,
      Provider<DialogHelper> dialogHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.spinnerProvider = spinnerProvider;
    this.dialogHelperProvider = dialogHelperProvider;
  }

  public static MembersInjector<SingupTermsAndConditionFragment> create(
      Provider<SignupTermsAndConditionPresenter> presenterProvider,
      Provider<Spinner> spinnerProvider,
      Provider<DialogHelper> dialogHelperProvider) {
    return new SingupTermsAndConditionFragment_MembersInjector(presenterProvider, spinnerProvider, dialogHelperProvider);
  }

  @Override
  public void injectMembers(SingupTermsAndConditionFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectSpinner(instance, spinnerProvider.get());
    injectDialogHelper(instance, dialogHelperProvider.get());
  }

  public static void injectPresenter(SingupTermsAndConditionFragment instance,
      SignupTermsAndConditionPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSpinner(SingupTermsAndConditionFragment instance, Spinner spinner) {
    instance.spinner = spinner;
  }

  public static void injectDialogHelper(SingupTermsAndConditionFragment instance,
      DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }
}
