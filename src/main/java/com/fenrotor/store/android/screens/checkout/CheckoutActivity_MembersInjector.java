/*
 * Fills a CheckoutActivity's injected fields from nine providers. The constructor and create()
 * only store the providers, and no object is fetched until injectMembers runs. injectMembers calls
 * get() on each provider in turn. It passes the first four values to
 * ToolbarActivity_MembersInjector's static setters and writes the remaining five checkout fields
 * through this class's own static setters. Those setters assign the activity's fields directly, so
 * the fields must be visible from this package.
 */
package com.fenrotor.store.android.screens.checkout;

import android.content.SharedPreferences;

import com.fenrotor.digital.foundation.analytics.AdobeAnalytics;
import com.fenrotor.digital.foundation.models.domain.account.user.UserProvider;
import com.fenrotor.digital.foundation.models.domain.device.DeviceInfo;
import com.fenrotor.digital.foundation.screens.spinner.Spinner;
import com.fenrotor.digital.foundation.util.DialogHelper;
import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.store.android.main.ToolbarActivity_MembersInjector;
import com.fenrotor.store.shared.screens.checkout.CheckoutPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutActivity_MembersInjector implements MembersInjector<CheckoutActivity> {
  private final Provider<AdobeAnalytics> adobeAnalyticsProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<UserProvider> userProvider;

  private final Provider<Spinner> spinnerProvider;

  private final Provider<CheckoutPresenter> presenterProvider;

  private final Provider<PaymentOptionsAdapter> paymentMethodAdapterProvider;

  private final Provider<ErrorLogger> errorLoggerProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  /**
   * Only stores the providers. Whether a later get() returns a fresh object or a shared one
   * depends on how each provider is bound, not on this class.
   */
  public CheckoutActivity_MembersInjector(Provider<AdobeAnalytics> adobeAnalyticsProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<UserProvider> userProvider,
      Provider<Spinner> spinnerProvider, Provider<CheckoutPresenter> presenterProvider,
      Provider<PaymentOptionsAdapter> paymentMethodAdapterProvider,
      Provider<ErrorLogger> errorLoggerProvider, Provider<DialogHelper> dialogHelperProvider) {
    this.adobeAnalyticsProvider = adobeAnalyticsProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userProvider = userProvider;
    this.spinnerProvider = spinnerProvider;
    this.presenterProvider = presenterProvider;
    this.paymentMethodAdapterProvider = paymentMethodAdapterProvider;
    this.errorLoggerProvider = errorLoggerProvider;
    this.dialogHelperProvider = dialogHelperProvider;
  }

  /**
   * Static equivalent of the constructor, taking the same providers in the same order.
   */
  public static MembersInjector<CheckoutActivity> create(
      Provider<AdobeAnalytics> adobeAnalyticsProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<UserProvider> userProvider,
      Provider<Spinner> spinnerProvider, Provider<CheckoutPresenter> presenterProvider,
      Provider<PaymentOptionsAdapter> paymentMethodAdapterProvider,
      Provider<ErrorLogger> errorLoggerProvider, Provider<DialogHelper> dialogHelperProvider) {
    return new CheckoutActivity_MembersInjector(adobeAnalyticsProvider, deviceInfoProvider, sharedPreferencesProvider, userProvider, spinnerProvider, presenterProvider, paymentMethodAdapterProvider, errorLoggerProvider, dialogHelperProvider);
  }

  /**
   * Runs the four toolbar-level setters before the five checkout-specific ones. If any get()
   * throws, injection stops there and every later field stays unset.
   */
  @Override
  public void injectMembers(CheckoutActivity instance) {
    // These four values are written through ToolbarActivity_MembersInjector's static setters
    // rather than directly here, so the fields they fill are handled by that class.
    ToolbarActivity_MembersInjector.injectAdobeAnalytics(instance, adobeAnalyticsProvider.get());
    ToolbarActivity_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
    ToolbarActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    ToolbarActivity_MembersInjector.injectUserProvider(instance, userProvider.get());
    // Each get() happens at injection time, so the activity receives whatever the provider yields
    // at that moment.
    injectSpinner(instance, spinnerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPaymentMethodAdapter(instance, paymentMethodAdapterProvider.get());
    injectErrorLogger(instance, errorLoggerProvider.get());
    injectDialogHelper(instance, dialogHelperProvider.get());
  }

  /**
   * Plain field assignments with no null check. Passing null clears the field, which makes these
   * setters usable on their own to replace a single dependency.
   */
  public static void injectSpinner(CheckoutActivity instance, Spinner spinner) {
    instance.spinner = spinner;
  }

  public static void injectPresenter(CheckoutActivity instance, CheckoutPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPaymentMethodAdapter(CheckoutActivity instance,
      PaymentOptionsAdapter paymentMethodAdapter) {
    instance.paymentMethodAdapter = paymentMethodAdapter;
  }

  public static void injectErrorLogger(CheckoutActivity instance, ErrorLogger errorLogger) {
    instance.errorLogger = errorLogger;
  }

  public static void injectDialogHelper(CheckoutActivity instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }
}
