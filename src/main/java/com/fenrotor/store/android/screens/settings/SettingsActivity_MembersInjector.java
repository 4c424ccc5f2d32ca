package com.fenrotor.store.android.screens.settings;

import android.content.SharedPreferences;

import com.fenrotor.digital.foundation.analytics.AdobeAnalytics;
import com.fenrotor.digital.foundation.models.domain.account.user.UserProvider;
import com.fenrotor.digital.foundation.models.domain.device.DeviceInfo;
import com.fenrotor.digital.foundation.util.DialogHelper;
import com.fenrotor.store.android.main.ToolbarActivity_MembersInjector;
import com.fenrotor.store.android.screens.checkout.SingleTextOptionAdapter;
import com.fenrotor.store.shared.screens.settings.SettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<AdobeAnalytics> adobeAnalyticsProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<UserProvider> userProvider;

  private final Provider<SingleTextOptionAdapter> streamQualityOptionsAdapterProvider;

  private final Provider<SingleTextOptionAdapter> downloadQualityOptionsAdapterProvider;

  private final Provider<SingleTextOptionAdapter> downloadLocationOptionsAdapterProvider;

  private final Provider<SingleTextOptionAdapter> deleteAllDownloadsOptionsAdapterProvider;

  private final Provider<SettingsPresenter> presenterProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  public SettingsActivity_MembersInjector(
      Provider<AdobeAnalytics> adobeAnalyticsProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserProvider> userProvider,
      Provider<SingleTextOptionAdapter> streamQualityOptionsAdapterProvider,
      Provider<SingleTextOptionAdapter> downloadQualityOptionsAdapterProvider,
      Provider<SingleTextOptionAdapter> downloadLocationOptionsAdapterProvider,
      Provider<SingleTextOptionAdapter> deleteAllDownloadsOptionsAdapterProvider,
      Provider<SettingsPresenter> presenterProvider,
      Provider<DialogHelper> dialogHelperProvider) {
    this.adobeAnalyticsProvider = adobeAnalyticsProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userProvider = userProvider;
    this.streamQualityOptionsAdapterProvider = streamQualityOptionsAdapterProvider;
    this.downloadQualityOptionsAdapterProvider = downloadQualityOptionsAdapterProvider;
    this.downloadLocationOptionsAdapterProvider = downloadLocationOptionsAdapterProvider;
    this.deleteAllDownloadsOptionsAdapterProvider = deleteAllDownloadsOptionsAdapterProvider;
    this.presenterProvider = presenterProvider;
    this.dialogHelperProvider = dialogHelperProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<AdobeAnalytics> adobeAnalyticsProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserProvider> userProvider,
      Provider<SingleTextOptionAdapter> streamQualityOptionsAdapterProvider,
      Provider<SingleTextOptionAdapter> downloadQualityOptionsAdapterProvider,
      Provider<SingleTextOptionAdapter> downloadLocationOptionsAdapterProvider,
      Provider<SingleTextOptionAdapter> deleteAllDownloadsOptionsAdapterProvider,
      Provider<SettingsPresenter> presenterProvider,
      Provider<DialogHelper> dialogHelperProvider) {
    return new SettingsActivity_MembersInjector(adobeAnalyticsProvider, deviceInfoProvider, sharedPreferencesProvider, userProvider, streamQualityOptionsAdapterProvider, downloadQualityOptionsAdapterProvider, downloadLocationOptionsAdapterProvider, deleteAllDownloadsOptionsAdapterProvider, presenterProvider, dialogHelperProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    ToolbarActivity_MembersInjector.injectAdobeAnalytics(instance, adobeAnalyticsProvider.get());
    ToolbarActivity_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
    ToolbarActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    ToolbarActivity_MembersInjector.injectUserProvider(instance, userProvider.get());
    injectStreamQualityOptionsAdapter(instance, streamQualityOptionsAdapterProvider.get());
    injectDownloadQualityOptionsAdapter(instance, downloadQualityOptionsAdapterProvider.get());
    injectDownloadLocationOptionsAdapter(instance, downloadLocationOptionsAdapterProvider.get());
    injectDeleteAllDownloadsOptionsAdapter(instance, deleteAllDownloadsOptionsAdapterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectDialogHelper(instance, dialogHelperProvider.get());
  }

  public static void injectStreamQualityOptionsAdapter(SettingsActivity instance,
      SingleTextOptionAdapter streamQualityOptionsAdapter) {
    instance.streamQualityOptionsAdapter = streamQualityOptionsAdapter;
  }

  public static void injectDownloadQualityOptionsAdapter(SettingsActivity instance,
      SingleTextOptionAdapter downloadQualityOptionsAdapter) {
    instance.downloadQualityOptionsAdapter = downloadQualityOptionsAdapter;
  }

  public static void injectDownloadLocationOptionsAdapter(SettingsActivity instance,
      SingleTextOptionAdapter downloadLocationOptionsAdapter) {
    instance.downloadLocationOptionsAdapter = downloadLocationOptionsAdapter;
  }

  public static void injectDeleteAllDownloadsOptionsAdapter(SettingsActivity instance,
      SingleTextOptionAdapter deleteAllDownloadsOptionsAdapter) {
    instance.deleteAllDownloadsOptionsAdapter = deleteAllDownloadsOptionsAdapter;
  }

  public static void injectPresenter(SettingsActivity instance, SettingsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDialogHelper(SettingsActivity instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }
}
