/*
 * Dagger factory for DeviceInfo: create stores a Resources provider and an ActivityManager
 * provider, get resolves both and calls newInstance, and newInstance runs the package-private
 * DeviceInfo constructor with values already in hand.
 */
package com.fenrotor.digital.foundation.models.domain.device;

import android.app.ActivityManager;
import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceInfo_Factory implements Factory<DeviceInfo> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  public DeviceInfo_Factory(Provider<Resources> resourcesProvider,
      Provider<ActivityManager> activityManagerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.activityManagerProvider = activityManagerProvider;
  }

  @Override
  public DeviceInfo get() {
    // Both providers are asked again and a new DeviceInfo is built on every call; this method
    // keeps nothing between calls.
    return newInstance(resourcesProvider.get(), activityManagerProvider.get());
  }

  public static DeviceInfo_Factory create(Provider<Resources> resourcesProvider,
      Provider<ActivityManager> activityManagerProvider) {
    return new DeviceInfo_Factory(resourcesProvider, activityManagerProvider);
  }

  public static DeviceInfo newInstance(Resources resources, ActivityManager activityManager) {
    return new DeviceInfo(resources, activityManager);
  }
}
