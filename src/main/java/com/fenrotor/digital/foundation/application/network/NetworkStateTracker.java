/*
 * Classifies the device as on Wi-Fi, on cellular, in airplane mode or offline, and pushes changes
 * to subscribers through an RxJava PublishSubject. registerForStateChanges hooks platform events:
 * a network callback on API level N and above, a broadcast receiver below it. Both paths lead into
 * updateAndMaybeBroadcast. getNetworkState and isOnline also re-poll on every call. Each change is
 * copied into ErrorState, and a drop to NOT_CONNECTED reaches subscribers only after two seconds.
 */
package com.fenrotor.digital.foundation.application.network;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.provider.Settings;

import com.fenrotor.digital.foundation.util.Composer;
import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.digital.foundation.util.ErrorState;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NetworkStateTracker {

  private static final String TAG = "NetworkStateTracker";

  /**
   * toString gives a display label instead of the constant name; for example, WIFI_CONNECTED
   * prints as Wi-Fi.
   */
  public enum NetworkState {
    AIRPLANE_MODE("Airplane Mode"),
    NOT_CONNECTED("None"),
    WIFI_CONNECTED("Wi-Fi"),
    MOBILE_CONNECTED("Cellular");

    private String stringRepresentation;

    NetworkState(String stringRepresentation) {
      this.stringRepresentation = stringRepresentation;
    }

    @Override
    public String toString() {
      return stringRepresentation;
    }
  }

  private final Application appContext;
  /**
   * The subject replays nothing, so a subscriber only gets states broadcast after it subscribes.
   */
  private final PublishSubject<NetworkState> subject = PublishSubject.create();
  private final ErrorLogger errorLogger;
  private final ErrorState errorState;
  private final AirplaneModeTracker airplaneModeTracker;

  private ConnectivityManager connectivityManager;
  private ConnectivityManager.NetworkCallback networkCallback;
  private BroadcastReceiver broadcastReceiver;
  private boolean isRegistered;
  /**
   * Starts as null, and no constant equals null, so the first poll always counts as a change.
   */
  private NetworkState networkState;
  /**
   * Holds the pending delayed NOT_CONNECTED emission so that a later connected or airplane state
   * can cancel it.
   */
  private Disposable disconnectedTimer;

  @Inject
  public NetworkStateTracker(
      Application appContext,
      ErrorLogger errorLogger,
      ErrorState errorState,
      AirplaneModeTracker airplaneModeTracker
  ) {
    this.appContext = appContext;
    this.errorLogger = errorLogger;
    this.errorState = errorState;
    this.airplaneModeTracker = airplaneModeTracker;
    // May be null; on API N and above, registerForStateChanges logs this case and returns without
    // registering.
    connectivityManager = (ConnectivityManager)appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
  }

  public void registerForStateChanges() {
    if (isRegistered) {
      return;
    }
    if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.N) {
      if (connectivityManager == null) {
        errorLogger.logError(new IllegalStateException("ConnectivityManager could not be retrieved"));
        return;
      }
      NetworkRequest.Builder builder = new NetworkRequest.Builder();
      builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
      builder.addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);

      networkCallback = new CineplexNetworkCallback(this);
      connectivityManager.registerNetworkCallback(builder.build(), networkCallback);
    } else {
      IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
      filter.addAction("android.intent.action.AIRPLANE_MODE");

      broadcastReceiver = new NetworkBroadcastReceiver(this);
      appContext.registerReceiver(broadcastReceiver, filter);
    }
    isRegistered = true;
    // The return value is ignored, so this first poll sets networkState and ErrorState without
    // notifying subscribers.
    updateNetworkState();
  }

  public void teardown() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      connectivityManager.unregisterNetworkCallback(networkCallback);
    } else {
      appContext.unregisterReceiver(broadcastReceiver);
    }
    isRegistered = false;
  }

  public Disposable subscribe(Consumer<NetworkState> onNext) {
    try {
      // The current state goes to the new consumer directly. If this poll finds a change, it is
      // broadcast before the consumer joins the subject, so the consumer does not see it twice. An
      // exception thrown by the consumer is logged, and the subscription still goes ahead.
      onNext.accept(getNetworkState());
    } catch (Exception e) {
      errorLogger.logError(e);
    }
    return subject
        .compose(Composer.defaultSchedulers())
        .subscribe(onNext);
  }

  public NetworkState getNetworkState() {
    updateAndMaybeBroadcast();
    return networkState;
  }

  public boolean isOnline() {
    updateAndMaybeBroadcast();
    return networkState == NetworkState.MOBILE_CONNECTED || networkState == NetworkState.WIFI_CONNECTED;
  }

  void updateAndMaybeBroadcast() {
    if (updateNetworkState()) {
      broadcast();
    }
  }

  private boolean updateNetworkState() {
    boolean isAirplaneEnabled = airplaneModeTracker.isAirplaneModeOn(appContext);
    NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
    NetworkState newState;
    // Order of precedence: a connected Wi-Fi network wins even when airplane mode is on, then
    // airplane mode, then mobile. For example, airplane mode on without Wi-Fi gives AIRPLANE_MODE
    // even if mobile reports connected.
    if (wifiInfo != null && wifiInfo.isConnected()) {
      newState = NetworkState.WIFI_CONNECTED;
    } else if (isAirplaneEnabled) {
      newState = NetworkState.AIRPLANE_MODE;
    } else if (mobileInfo != null &&mobileInfo.isConnected()) {
      newState = NetworkState.MOBILE_CONNECTED;
    } else {
      newState = NetworkState.NOT_CONNECTED;
    }
    if (newState != networkState) {
      networkState = newState;
      errorState.networkState = newState;
      return true;
    }
    return false;
  }

  private void broadcast() {
    if (networkState == NetworkState.NOT_CONNECTED) {
      // The timer emits whatever networkState holds when it fires. If a connected or airplane
      // state arrives within two seconds, the else branch disposes the timer, so subscribers never
      // see the short outage.
      disconnectedTimer = Observable.timer(2, TimeUnit.SECONDS)
          .subscribe(l -> subject.onNext(networkState));
    } else {
      if (disconnectedTimer != null && !disconnectedTimer.isDisposed()) {
        disconnectedTimer.dispose();
      }
      subject.onNext(networkState);
    }
  }

  static class AirplaneModeTracker {
    @Inject
    AirplaneModeTracker() {
    }

    boolean isAirplaneModeOn(Application application) {
      // A missing setting defaults to 0, meaning off; any nonzero value counts as on.
      return Settings.Global.getInt(application.getContentResolver(),
          Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }
  }
}
