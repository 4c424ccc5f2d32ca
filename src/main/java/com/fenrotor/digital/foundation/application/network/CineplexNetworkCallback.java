/*
 * Forwards connectivity events from ConnectivityManager to a NetworkStateTracker. Availability,
 * loss, capability changes and link-property changes each call updateAndMaybeBroadcast, which
 * re-reads the current state and notifies subscribers only when that state differs from the stored
 * one.
 */
package com.fenrotor.digital.foundation.application.network;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

public class CineplexNetworkCallback extends ConnectivityManager.NetworkCallback {

  private NetworkStateTracker networkStateTracker;

  /**
   * Package-private, so only code in this package can build it; NetworkStateTracker creates one on
   * API level N and above.
   */
  CineplexNetworkCallback(NetworkStateTracker networkStateTracker) {
    this.networkStateTracker = networkStateTracker;
  }

  @Override
  public void onAvailable(Network network) {
    super.onAvailable(network);
    networkStateTracker.updateAndMaybeBroadcast();
  }

  @Override
  public void onLost(Network network) {
    super.onLost(network);
    networkStateTracker.updateAndMaybeBroadcast();
  }

  @Override
  public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
    super.onCapabilitiesChanged(network, networkCapabilities);
    // This can fire many times on a network that stays connected, but nothing is broadcast while
    // the computed state is unchanged.
    networkStateTracker.updateAndMaybeBroadcast();

  }

  @Override
  public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
    super.onLinkPropertiesChanged(network, linkProperties);
    networkStateTracker.updateAndMaybeBroadcast();
  }
}
