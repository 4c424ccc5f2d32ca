package com.fenrotor.store.android.screens.account;

import com.fenrotor.digital.foundation.screens.spinner.Spinner;
import com.fenrotor.digital.foundation.util.DialogHelper;
import com.fenrotor.store.shared.screens.account.SignInSignUpOptionsPresenter;
import com.fenrotor.store.shared.social.GoogleHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInSignUpOptionsFragment_MembersInjector implements MembersInjector<SignInSignUpOptionsFragment> {
  private final Provider<GoogleHelper> googleHelperProvider;

  private final Provider<SignInSignUpOptionsPresenter> presenterProvider;

  private final Provider<Spinner> spinnerProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  public SignInSignUpOptionsFragment_MembersInjector(Provider<GoogleHelper> googleHelperProvider,
      Provider<SignInSignUpOptionsPresenter> presenterProvider, Provider<Spinner> spinnerProvider,
      Provider<DialogHelper> dialogHelperProvider) {
    this.googleHelperProvider = googleHelperProvider;
    this.presenterProvider = presenterProvider;
    this.spinnerProvider = spinnerProvider;
    this.dialogHelperProvider = dialogHelperProvider;
  }

  public static MembersInjector<SignInSignUpOptionsFragment> create(
      Provider<GoogleHelper> googleHelperProvider,
      Provider<SignInSignUpOptionsPresenter> presenterProvider, Provider<Spinner> spinnerProvider,
      Provider<DialogHelper> dialogHelperProvider) {
    return new SignInSignUpOptionsFragment_MembersInjector(googleHelperProvider, presenterProvider, spinnerProvider, dialogHelperProvider);
  }

  @Override
  public void injectMembers(SignInSignUpOptionsFragment instance) {
    injectGoogleHelper(instance, googleHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectSpinner(instance, spinnerProvider.get());
    injectDialogHelper(instance, dialogHelperProvider.get());
  }

  public static void injectGoogleHelper(SignInSignUpOptionsFragment instance,
      GoogleHelper googleHelper) {
    instance.googleHelper = googleHelper;
  }

  public static void injectPresenter(SignInSignUpOptionsFragment instance,
      SignInSignUpOptionsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSpinner(SignInSignUpOptionsFragment instance, Spinner spinner) {
    instance.spinner = spinner;
  }

  public static void injectDialogHelper(SignInSignUpOptionsFragment instance,
      DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }
}
