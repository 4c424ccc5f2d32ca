/*
 * Fills the three injected fields of MfaContactVerificationChallengeFragment: its presenter,
 * spinner and dialog helper. injectMembers draws one value from each provider and assigns them in
 * a fixed order through the static inject methods. Those methods write straight to the fragment's
 * fields, so the fields must stay visible to this package. The presenter this fragment receives is
 * an MfaContactNumberEnrollPresenter.
 */
package com.fenrotor.digital.foundation.screens.mfa;

import com.fenrotor.digital.foundation.screens.spinner.Spinner;
import com.fenrotor.digital.foundation.util.DialogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MfaContactVerificationChallengeFragment_MembersInjector implements MembersInjector<MfaContactVerificationChallengeFragment> {
  private final Provider<MfaContactNumberEnrollPresenter> presenterProvider;

  private final Provider<Spinner> spinnerProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  public MfaContactVerificationChallengeFragment_MembersInjector(
      Provider<MfaContactNumberEnrollPresenter> presenterProvider,
      Provider<Spinner> spinnerProvider, Provider<DialogHelper> dialogHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.spinnerProvider = spinnerProvider;
    this.dialogHelperProvider = dialogHelperProvider;
  }

  public static MembersInjector<MfaContactVerificationChallengeFragment> create(
      Provider<MfaContactNumberEnrollPresenter> presenterProvider,
      Provider<Spinner> spinnerProvider, Provider<DialogHelper> dialogHelperProvider) {
    return new MfaContactVerificationChallengeFragment_MembersInjector(presenterProvider, spinnerProvider, dialogHelperProvider);
  }

  @Override
  public void injectMembers(MfaContactVerificationChallengeFragment instance) {
    // Each injectMembers call asks every provider again. Whether fragments share the spinner or
    // dialog helper depends on the providers' scope.
    injectPresenter(instance, presenterProvider.get());
    injectSpinner(instance, spinnerProvider.get());
    injectDialogHelper(instance, dialogHelperProvider.get());
  }

  /**
   * Static so code that already holds a presenter can set the field without creating an injector.
   */
  public static void injectPresenter(MfaContactVerificationChallengeFragment instance,
      MfaContactNumberEnrollPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSpinner(MfaContactVerificationChallengeFragment instance,
      Spinner spinner) {
    instance.spinner = spinner;
  }

  public static void injectDialogHelper(MfaContactVerificationChallengeFragment instance,
      DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }
}
