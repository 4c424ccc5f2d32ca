/*
 * Fills LoginActivity's injected fields from providers: four fields of the ToolbarActivity base
 * class through that class's injector, then the four fields LoginActivity declares. Each
 * provider's get is called once per injectMembers call, so whether two activities share an object
 * depends on how the provider is scoped. The static inject methods assign the fields directly,
 * which needs those fields to be reachable from this package rather than private.
 */
package com.fenrotor.store.android.screens.account;

import android.content.SharedPreferences;

import androidx.constraintlayout.widget.ConstraintSet;

import com.fenrotor.digital.foundation.analytics.AdobeAnalytics;
import com.fenrotor.digital.foundation.models.domain.account.user.UserProvider;
import com.fenrotor.digital.foundation.models.domain.device.DeviceInfo;
import com.fenrotor.digital.foundation.screens.spinner.Spinner;
import com.fenrotor.digital.foundation.util.DialogHelper;
import com.fenrotor.store.android.main.ToolbarActivity_MembersInjector;
import com.fenrotor.store.shared.screens.account.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected field, base-class providers first.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<AdobeAnalytics> adobeAnalyticsProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<UserProvider> userProvider;

  private final Provider<LoginPresenter> presenterProvider;

  private final Provider<ConstraintSet> constraintSetProvider;

  private final Provider<Spinner> spinnerProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  /**
   * Only stores the providers; no provider is called until injectMembers runs.
   */
  public LoginActivity_MembersInjector(Provider<AdobeAnalytics> adobeAnalyticsProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserProvider> userProvider, Provider<LoginPresenter> presenterProvider,
      Provider<ConstraintSet> constraintSetProvider, Provider<Spinner> spinnerProvider,
      Provider<DialogHelper> dialogHelperProvider) {
    this.adobeAnalyticsProvider = adobeAnalyticsProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userProvider = userProvider;
    this.presenterProvider = presenterProvider;
    this.constraintSetProvider = constraintSetProvider;
    this.spinnerProvider = spinnerProvider;
    this.dialogHelperProvider = dialogHelperProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor and just forwards them.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<AdobeAnalytics> adobeAnalyticsProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserProvider> userProvider, Provider<LoginPresenter> presenterProvider,
      Provider<ConstraintSet> constraintSetProvider, Provider<Spinner> spinnerProvider,
      Provider<DialogHelper> dialogHelperProvider) {
    return new LoginActivity_MembersInjector(adobeAnalyticsProvider, deviceInfoProvider, sharedPreferencesProvider, userProvider, presenterProvider, constraintSetProvider, spinnerProvider, dialogHelperProvider);
  }

  /**
   * Base-class fields are set before LoginActivity's own, each from a fresh provider get call.
   */
  @Override
  public void injectMembers(LoginActivity instance) {
    // Analytics, device info, shared preferences and the user provider belong to ToolbarActivity,
    // so its injector's static methods set them.
    ToolbarActivity_MembersInjector.injectAdobeAnalytics(instance, adobeAnalyticsProvider.get());
    ToolbarActivity_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
    ToolbarActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    ToolbarActivity_MembersInjector.injectUserProvider(instance, userProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectConstraintSet(instance, constraintSetProvider.get());
    injectSpinner(instance, spinnerProvider.get());
    injectDialogHelper(instance, dialogHelperProvider.get());
  }

  /**
   * Each static method sets a single field, so they can also be called one at a time without a
   * provider.
   */
  public static void injectPresenter(LoginActivity instance, LoginPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectConstraintSet(LoginActivity instance, ConstraintSet constraintSet) {
    instance.constraintSet = constraintSet;
  }

  public static void injectSpinner(LoginActivity instance, Spinner spinner) {
    instance.spinner = spinner;
  }

  public static void injectDialogHelper(LoginActivity instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }
}
