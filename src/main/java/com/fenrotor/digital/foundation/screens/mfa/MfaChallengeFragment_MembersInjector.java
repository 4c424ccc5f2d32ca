/*
 * Fills the presenter, spinner and dialog helper fields of an MfaChallengeFragment from Dagger
 * providers. injectMembers takes one value from each provider, in that order, and passes each to a
 * static inject method that assigns the fragment's field directly, so those fields must be
 * accessible from this package.
 */
package com.fenrotor.digital.foundation.screens.mfa;

import com.fenrotor.digital.foundation.screens.spinner.Spinner;
import com.fenrotor.digital.foundation.util.DialogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MfaChallengeFragment_MembersInjector implements MembersInjector<MfaChallengeFragment> {
  private final Provider<MfaChallengePresenter> presenterProvider;

  private final Provider<Spinner> spinnerProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  public MfaChallengeFragment_MembersInjector(Provider<MfaChallengePresenter> presenterProvider,
      Provider<Spinner> spinnerProvider, Provider<DialogHelper> dialogHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.spinnerProvider = spinnerProvider;
    this.dialogHelperProvider = dialogHelperProvider;
  }

  public static MembersInjector<MfaChallengeFragment> create(
      Provider<MfaChallengePresenter> presenterProvider, Provider<Spinner> spinnerProvider,
      Provider<DialogHelper> dialogHelperProvider) {
    return new MfaChallengeFragment_MembersInjector(presenterProvider, spinnerProvider, dialogHelperProvider);
  }

  @Override
  public void injectMembers(MfaChallengeFragment instance) {
    // Values are fetched from the providers on every call, and injecting the same fragment again
    // reassigns all three fields.
    injectPresenter(instance, presenterProvider.get());
    injectSpinner(instance, spinnerProvider.get());
    injectDialogHelper(instance, dialogHelperProvider.get());
  }

  /**
   * Can be called on its own to set just this field, without an injector instance.
   */
  public static void injectPresenter(MfaChallengeFragment instance,
      MfaChallengePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSpinner(MfaChallengeFragment instance, Spinner spinner) {
    instance.spinner = spinner;
  }

  public static void injectDialogHelper(MfaChallengeFragment instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }
}
