/*
 * Fills the @Inject fields of an AccountFragment from seven providers. injectMembers first sets
 * the three fields declared on ContentFragment through ContentFragment_MembersInjector, then the
 * fragment's own four. It calls get() on each provider once per call, and whether those values are
 * shared depends on each provider. The static inject methods assign the fields directly, so those
 * fields in AccountFragment must stay visible to this package.
 */
package com.fenrotor.store.android.screens.account;

import android.content.SharedPreferences;

import com.fenrotor.digital.foundation.analytics.AdobeAnalytics;
import com.fenrotor.digital.foundation.models.domain.account.user.UserProvider;
import com.fenrotor.digital.foundation.models.domain.device.DeviceInfo;
import com.fenrotor.digital.foundation.util.DialogHelper;
import com.fenrotor.store.android.navigation.ContentFragment_MembersInjector;
import com.fenrotor.store.shared.glide.ImageLoader;
import com.fenrotor.store.shared.screens.account.AccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  private final Provider<AdobeAnalytics> adobeAnalyticsProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<UserProvider> userProvider;

  private final Provider<AccountPresenter> accountPresenterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  /**
   * Only stores the providers. None of them is asked for a value until injectMembers runs.
   */
  public AccountFragment_MembersInjector(Provider<AdobeAnalytics> adobeAnalyticsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserProvider> userProvider, Provider<AccountPresenter> accountPresenterProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<DialogHelper> dialogHelperProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.adobeAnalyticsProvider = adobeAnalyticsProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userProvider = userProvider;
    this.accountPresenterProvider = accountPresenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  /**
   * Static factory whose parameters are in the same order as the constructor's.
   */
  public static MembersInjector<AccountFragment> create(
      Provider<AdobeAnalytics> adobeAnalyticsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserProvider> userProvider, Provider<AccountPresenter> accountPresenterProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<DialogHelper> dialogHelperProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new AccountFragment_MembersInjector(adobeAnalyticsProvider, sharedPreferencesProvider, userProvider, accountPresenterProvider, imageLoaderProvider, dialogHelperProvider, deviceInfoProvider);
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    // Superclass fields are filled before the subclass's own, in the fixed order listed here.
    ContentFragment_MembersInjector.injectAdobeAnalytics(instance, adobeAnalyticsProvider.get());
    ContentFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    ContentFragment_MembersInjector.injectUserProvider(instance, userProvider.get());
    injectAccountPresenter(instance, accountPresenterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectDialogHelper(instance, dialogHelperProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
  }

  /**
   * Each static method sets a single field and can be called without an injector instance.
   */
  public static void injectAccountPresenter(AccountFragment instance,
      AccountPresenter accountPresenter) {
    instance.accountPresenter = accountPresenter;
  }

  public static void injectImageLoader(AccountFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectDialogHelper(AccountFragment instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  public static void injectDeviceInfo(AccountFragment instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }
}
