package com.fenrotor.store.shared.screens.account.signup;

import com.fenrotor.digital.foundation.analytics.AdobeAnalytics;
import com.fenrotor.digital.foundation.util.DialogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupFragment_MembersInjector implements MembersInjector<SignupFragment> {
  private final Provider<AdobeAnalytics> adobeAnalyticsProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  public SignupFragment_MembersInjector(Provider<AdobeAnalytics> adobeAnalyticsProvider,
      Provider<DialogHelper> dialogHelperProvider) {
    this.adobeAnalyticsProvider = adobeAnalyticsProvider;
    this.dialogHelperProvider = dialogHelperProvider;
  }

  public static MembersInjector<SignupFragment> create(
      Provider<AdobeAnalytics> adobeAnalyticsProvider,
      Provider<DialogHelper> dialogHelperProvider) {
    return new SignupFragment_MembersInjector(adobeAnalyticsProvider, dialogHelperProvider);
  }

  @Override
  public void injectMembers(SignupFragment instance) {
    injectAdobeAnalytics(instance, adobeAnalyticsProvider.get());
    injectDialogHelper(instance, dialogHelperProvider.get());
  }

  public static void injectAdobeAnalytics(SignupFragment instance, AdobeAnalytics adobeAnalytics) {
    instance.adobeAnalytics = adobeAnalytics;
  }

  public static void injectDialogHelper(SignupFragment instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }
}
