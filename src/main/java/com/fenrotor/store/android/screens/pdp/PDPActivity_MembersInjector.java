/*
 * Fills the dependency fields of a PDPActivity from fourteen Dagger providers. injectMembers first
 * passes analytics, device info, shared preferences and the user provider to
 * ToolbarActivity_MembersInjector for the fields the activity inherits. It then sets the
 * activity's own ten fields through the static setters below. SharedPreferences and DeviceInfo
 * each appear twice because the inherited fields and the activity's own fields are fed from
 * providers passed in separately.
 */
package com.fenrotor.store.android.screens.pdp;

import android.content.SharedPreferences;

import com.fenrotor.digital.foundation.analytics.AdobeAnalytics;
import com.fenrotor.digital.foundation.models.domain.account.user.UserProvider;
import com.fenrotor.digital.foundation.models.domain.device.DeviceInfo;
import com.fenrotor.digital.foundation.screens.spinner.Spinner;
import com.fenrotor.digital.foundation.util.AnimationHelper;
import com.fenrotor.digital.foundation.util.DialogHelper;
import com.fenrotor.store.android.main.ToolbarActivity_MembersInjector;
import com.fenrotor.store.android.screens.checkout.PurchaseOptionsAdapter;
import com.fenrotor.store.android.utils.NotificationService;
import com.fenrotor.store.shared.glide.ImageLoader;
import com.fenrotor.store.shared.screens.pdp.PDPPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PDPActivity_MembersInjector implements MembersInjector<PDPActivity> {
  private final Provider<AdobeAnalytics> adobeAnalyticsProvider;

  /**
   * Feeds the inherited device info field; deviceInfoProvider2 feeds the one set through this
   * class's injectDeviceInfo.
   */
  private final Provider<DeviceInfo> deviceInfoProvider;

  /**
   * Feeds the inherited shared preferences field; sharedPreferencesProvider2 feeds the one set
   * through this class's injectSharedPreferences.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<UserProvider> userProvider;

  private final Provider<PDPPresenter> presenterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider2;

  private final Provider<Spinner> spinnerProvider;

  private final Provider<RelatedTitlesAdapter> relatedTitlesAdapterProvider;

  private final Provider<PurchaseOptionsAdapter> purchaseOptionsAdapterProvider;

  private final Provider<AnimationHelper> animationHelperProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<DeviceInfo> deviceInfoProvider2;

  private final Provider<NotificationService> notifyProvider;

  /**
   * Only stores the providers; no value is requested until injectMembers runs.
   */
  public PDPActivity_MembersInjector(Provider<AdobeAnalytics> adobeAnalyticsProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserProvider> userProvider, Provider<PDPPresenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SharedPreferences> sharedPreferencesProvider2,
      Provider<Spinner> spinnerProvider,
      Provider<RelatedTitlesAdapter> relatedTitlesAdapterProvider,
      Provider<PurchaseOptionsAdapter> purchaseOptionsAdapterProvider,
      Provider<AnimationHelper> animationHelperProvider,
      Provider<DialogHelper> dialogHelperProvider, Provider<DeviceInfo> deviceInfoProvider2,
      Provider<NotificationService> notifyProvider) {
    this.adobeAnalyticsProvider = adobeAnalyticsProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userProvider = userProvider;
    this.presenterProvider = presenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.sharedPreferencesProvider2 = sharedPreferencesProvider2;
    this.spinnerProvider = spinnerProvider;
    this.relatedTitlesAdapterProvider = relatedTitlesAdapterProvider;
    this.purchaseOptionsAdapterProvider = purchaseOptionsAdapterProvider;
    this.animationHelperProvider = animationHelperProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.deviceInfoProvider2 = deviceInfoProvider2;
    this.notifyProvider = notifyProvider;
  }

  /**
   * Static factory that passes all fourteen providers to the constructor in the same order.
   * Because both SharedPreferences arguments share a type, and so do both DeviceInfo arguments,
   * swapping either pair still compiles but fills the other field.
   */
  public static MembersInjector<PDPActivity> create(
      Provider<AdobeAnalytics> adobeAnalyticsProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserProvider> userProvider, Provider<PDPPresenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SharedPreferences> sharedPreferencesProvider2, Provider<Spinner> spinnerProvider,
      Provider<RelatedTitlesAdapter> relatedTitlesAdapterProvider,
      Provider<PurchaseOptionsAdapter> purchaseOptionsAdapterProvider,
      Provider<AnimationHelper> animationHelperProvider,
      Provider<DialogHelper> dialogHelperProvider, Provider<DeviceInfo> deviceInfoProvider2,
      Provider<NotificationService> notifyProvider) {
    return new PDPActivity_MembersInjector(adobeAnalyticsProvider, deviceInfoProvider, sharedPreferencesProvider, userProvider, presenterProvider, imageLoaderProvider, sharedPreferencesProvider2, spinnerProvider, relatedTitlesAdapterProvider, purchaseOptionsAdapterProvider, animationHelperProvider, dialogHelperProvider, deviceInfoProvider2, notifyProvider);
  }

  @Override
  public void injectMembers(PDPActivity instance) {
    // Inherited fields are set first, then the subclass's. Each provider's get is called once per
    // injection, so whether two injections share an instance depends on how that binding is
    // scoped.
    ToolbarActivity_MembersInjector.injectAdobeAnalytics(instance, adobeAnalyticsProvider.get());
    ToolbarActivity_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
    ToolbarActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    ToolbarActivity_MembersInjector.injectUserProvider(instance, userProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    // Runs after the base injector's shared preferences call, so if both write the same field,
    // this later value is the one kept.
    injectSharedPreferences(instance, sharedPreferencesProvider2.get());
    injectSpinner(instance, spinnerProvider.get());
    injectRelatedTitlesAdapter(instance, relatedTitlesAdapterProvider.get());
    injectPurchaseOptionsAdapter(instance, purchaseOptionsAdapterProvider.get());
    injectAnimationHelper(instance, animationHelperProvider.get());
    injectDialogHelper(instance, dialogHelperProvider.get());
    // Likewise runs after the base injector set device info, so this value wins if both name the
    // same field.
    injectDeviceInfo(instance, deviceInfoProvider2.get());
    injectNotify(instance, notifyProvider.get());
  }

  /**
   * Each setter below is public and static, so one field can be set without a full injection; it
   * assigns the value as given, with no null check.
   */
  public static void injectPresenter(PDPActivity instance, PDPPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectImageLoader(PDPActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectSharedPreferences(PDPActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectSpinner(PDPActivity instance, Spinner spinner) {
    instance.spinner = spinner;
  }

  public static void injectRelatedTitlesAdapter(PDPActivity instance,
      RelatedTitlesAdapter relatedTitlesAdapter) {
    instance.relatedTitlesAdapter = relatedTitlesAdapter;
  }

  public static void injectPurchaseOptionsAdapter(PDPActivity instance,
      PurchaseOptionsAdapter purchaseOptionsAdapter) {
    instance.purchaseOptionsAdapter = purchaseOptionsAdapter;
  }

  public static void injectAnimationHelper(PDPActivity instance,
      AnimationHelper animationHelper) {
    instance.animationHelper = animationHelper;
  }

  public static void injectDialogHelper(PDPActivity instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  public static void injectDeviceInfo(PDPActivity instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  /**
   * Last step in injectMembers, so the notification service is set only after every other field.
   */
  public static void injectNotify(PDPActivity instance, NotificationService notify) {
    instance.notify = notify;
  }
}
