/*
 * Dagger factory that builds a DeviceStorage from the Context its Provider supplies; each get()
 * fetches the context again and constructs a new DeviceStorage, so this factory shares no
 * instance.
 */
package com.fenrotor.store.shared.storage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceStorage_Factory implements Factory<DeviceStorage> {
  private final Provider<Context> contextProvider;

  public DeviceStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceStorage get() {
    return newInstance(contextProvider.get());
  }

  public static DeviceStorage_Factory create(Provider<Context> contextProvider) {
    return new DeviceStorage_Factory(contextProvider);
  }

  public static DeviceStorage newInstance(Context context) {
    return new DeviceStorage(context);
  }
}
