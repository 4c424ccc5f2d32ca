/*
 * Assigns an MfaContactNumberEnrollPresenter to the presenter field of
 * MfaContactVerificationFragment, the only member set here. injectMembers asks the provider once
 * per call and delegates to the static injectPresenter. injectPresenter writes the field directly
 * and can also be called with a presenter obtained elsewhere.
 */
package com.fenrotor.digital.foundation.screens.mfa;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MfaContactVerificationFragment_MembersInjector implements MembersInjector<MfaContactVerificationFragment> {
  private final Provider<MfaContactNumberEnrollPresenter> presenterProvider;

  public MfaContactVerificationFragment_MembersInjector(
      Provider<MfaContactNumberEnrollPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MfaContactVerificationFragment> create(
      Provider<MfaContactNumberEnrollPresenter> presenterProvider) {
    return new MfaContactVerificationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MfaContactVerificationFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-visible field directly; a later call replaces any presenter set before.
   */
  public static void injectPresenter(MfaContactVerificationFragment instance,
      MfaContactNumberEnrollPresenter presenter) {
    instance.presenter = presenter;
  }
}
