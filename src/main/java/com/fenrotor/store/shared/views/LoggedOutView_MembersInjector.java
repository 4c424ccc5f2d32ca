/*
 * Dagger members injector for LoggedOutView. It stores a DeviceInfo provider, and on each
 * injectMembers it writes the provided value into the view's deviceInfo field. The static create
 * factory builds the same injector.
 */
package com.fenrotor.store.shared.views;

import com.fenrotor.digital.foundation.models.domain.device.DeviceInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoggedOutView_MembersInjector implements MembersInjector<LoggedOutView> {
  private final Provider<DeviceInfo> deviceInfoProvider;

  public LoggedOutView_MembersInjector(Provider<DeviceInfo> deviceInfoProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
  }

  public static MembersInjector<LoggedOutView> create(Provider<DeviceInfo> deviceInfoProvider) {
    return new LoggedOutView_MembersInjector(deviceInfoProvider);
  }

  @Override
  public void injectMembers(LoggedOutView instance) {
    // The provider is consulted per injected view, not cached here.
    injectDeviceInfo(instance, deviceInfoProvider.get());
  }

  public static void injectDeviceInfo(LoggedOutView instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }
}
