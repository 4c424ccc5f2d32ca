/*
 * Supplies NetworkStateTracker.AirplaneModeTracker objects. The factory has no dependencies, so
 * create returns one shared static factory, while get and newInstance each build a new tracker.
 */
package com.fenrotor.digital.foundation.application.network;

import dagger.internal.Factory;

public final class NetworkStateTracker_AirplaneModeTracker_Factory implements Factory<NetworkStateTracker.AirplaneModeTracker> {
  private static final NetworkStateTracker_AirplaneModeTracker_Factory INSTANCE = new NetworkStateTracker_AirplaneModeTracker_Factory();

  @Override
  public NetworkStateTracker.AirplaneModeTracker get() {
    return new NetworkStateTracker.AirplaneModeTracker();
  }

  public static NetworkStateTracker_AirplaneModeTracker_Factory create() {
    return INSTANCE;
  }

  public static NetworkStateTracker.AirplaneModeTracker newInstance() {
    return new NetworkStateTracker.AirplaneModeTracker();
  }
}
