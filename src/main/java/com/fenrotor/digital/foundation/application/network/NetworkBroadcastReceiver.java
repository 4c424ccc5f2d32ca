/*
 * Receiver used below API level N. Any broadcast it receives, whatever its intent, makes
 * NetworkStateTracker re-check connectivity and notify subscribers only if the state changed.
 */
package com.fenrotor.digital.foundation.application.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkBroadcastReceiver extends BroadcastReceiver {

  private NetworkStateTracker networkStateTracker;

  NetworkBroadcastReceiver(NetworkStateTracker networkStateTracker) {
    this.networkStateTracker = networkStateTracker;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    networkStateTracker.updateAndMaybeBroadcast();
  }
}
