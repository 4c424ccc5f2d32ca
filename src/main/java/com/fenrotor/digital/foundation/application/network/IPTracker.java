/*
 * Holds the device's last known public IP address and copies each new value into the shared
 * ErrorState. updateIpAddress asks NetworkStateTracker whether the device is online. If it is
 * online, the address is fetched asynchronously through ApiCaller. If it is not, the value is set
 * to N/A at once. getIpAddress only reads the stored field, so it returns null until a first
 * update has set it.
 */
package com.fenrotor.digital.foundation.application.network;

import android.accounts.NetworkErrorException;

import com.fenrotor.digital.foundation.api.ApiEndpoints;
import com.fenrotor.digital.foundation.services.networking.ApiCaller;
import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.digital.foundation.util.ErrorState;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class IPTracker {

  private String ipAddress;

  private final ApiCaller apiCaller;
  private final ApiEndpoints apiEndpoints;
  private final ErrorLogger errorLogger;
  private final ErrorState errorState;
  private final NetworkStateTracker networkTracker;

  @Inject IPTracker(
      ApiCaller apiCaller,
      ApiEndpoints apiEndpoints,
      ErrorLogger errorLogger,
      ErrorState errorState,
      NetworkStateTracker networkTracker) {
    this.apiCaller = apiCaller;
    this.apiEndpoints = apiEndpoints;
    this.errorLogger = errorLogger;
    this.errorState = errorState;
    this.networkTracker = networkTracker;
  }

  public void updateIpAddress() {
    if (networkTracker.isOnline()) {
      // The update is asynchronous: the field changes only when the success callback runs. On
      // failure the error is logged and the previous address is kept.
      apiCaller.getPublicIp(
          response -> {
            ipAddress = response.getIp();
            errorState.ipAddress = ipAddress;
          },
          result -> errorLogger.logError(new NetworkErrorException(), result)
      );
    } else {
      ipAddress = "N/A";
      errorState.ipAddress = ipAddress;
    }
  }

  public String getIpAddress() {
    return ipAddress;
  }
}
