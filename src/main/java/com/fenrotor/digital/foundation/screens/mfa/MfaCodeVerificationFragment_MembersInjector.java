/*
 * Sets the presenter field of an MfaCodeVerificationFragment from a Dagger provider: injectMembers
 * fetches one presenter and assigns it through the static injectPresenter, which writes the field
 * directly, so the field must be accessible from this package.
 */
package com.fenrotor.digital.foundation.screens.mfa;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MfaCodeVerificationFragment_MembersInjector implements MembersInjector<MfaCodeVerificationFragment> {
  private final Provider<MfaCodeVerificationPresenter> presenterProvider;

  public MfaCodeVerificationFragment_MembersInjector(
      Provider<MfaCodeVerificationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MfaCodeVerificationFragment> create(
      Provider<MfaCodeVerificationPresenter> presenterProvider) {
    return new MfaCodeVerificationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MfaCodeVerificationFragment instance) {
    // A new value is requested from the provider on every injection.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MfaCodeVerificationFragment instance,
      MfaCodeVerificationPresenter presenter) {
    instance.presenter = presenter;
  }
}
