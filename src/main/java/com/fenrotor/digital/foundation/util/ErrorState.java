/*
 * Singleton holder of diagnostic values that ErrorLogger receives by injection; public fields
 * start as "N/A" or NOT_CONNECTED until other code assigns them.
 */
package com.fenrotor.digital.foundation.util;

import com.fenrotor.digital.foundation.application.network.NetworkStateTracker;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ErrorState {

    public String ipAddress = "N/A";
    public String connectId = "N/A";
    public NetworkStateTracker.NetworkState networkState = NetworkStateTracker.NetworkState.NOT_CONNECTED;
    public String appVersionName = "N/A";

    @Inject
    public ErrorState() {

    }
}
