/*
 * Registers, unregisters and checks this device against the store's device list, using an ID read
 * once from Secure when the controller is built. Each method builds a request and hands it to
 * StoreApiCaller with a success lambda and an error lambda. Those lambdas update the registration
 * flag on StoreUserProvider, log failures through ErrorLogger and then notify the caller. The
 * registration check also logs the user out when the server's list leaves this device out or the
 * error status calls for it.
 */
package com.fenrotor.store.shared.util;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.os.Build;

import androidx.core.util.Pair;

import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.digital.foundation.util.Secure;
import com.fenrotor.store.shared.api.StoreApiCaller;
import com.fenrotor.store.shared.models.api.device.DeviceListRequest;
import com.fenrotor.store.shared.models.api.device.StoreActivateDeviceRequest;
import com.fenrotor.store.shared.models.api.device.StoreRemoveDeviceContentRequest;
import com.fenrotor.store.shared.models.api.device.UnregisterDeviceRequest;
import com.fenrotor.store.shared.models.domain.user.StoreUserProvider;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class RegisteredDeviceController {
    /**
     * Because it is read once in the constructor, every call on this instance uses the same ID;
     * registerDevice and removeDevice send it, and checkIfDeviceStillRegistered looks for it in
     * the server's list.
     */
    private final String androidId;
    private final StoreApiCaller apiCaller;
    private final StoreUserProvider userProvider;
    private final ErrorLogger errorLogger;

    @Inject
    public RegisteredDeviceController(Secure secure, Context context,
                                      StoreApiCaller apiCaller,
                                      StoreUserProvider userProvider,
                                      ErrorLogger errorLogger) {
        this.androidId = secure.getAndroidIdString(context.getContentResolver());
        this.apiCaller = apiCaller;
        this.userProvider = userProvider;
        this.errorLogger = errorLogger;
    }

    /**
     * The callback gets a Result together with the server's message, so the caller can show the
     * message whichever way the call went.
     */
    public void registerDevice(Consumer<Pair<Result, String>> callback) {
        String deviceModel = Build.MODEL;
        String deviceID = androidId;

        StoreActivateDeviceRequest request = new StoreActivateDeviceRequest(deviceModel, deviceID);

        apiCaller.registeredDevice(request, (response) -> {
            // The callback runs before the flag is set to true, so anything the callback reads
            // from userProvider still sees the old flag; on error the flag is cleared before the
            // callback runs.
            callback.accept(new Pair<>(Result.SUCCEEDED, response.getResult().getMessage()));
            userProvider.setUserRegistration(true);
        }, (response) -> {
            userProvider.setUserRegistration(false);
            // Status 58 is reported as a failed registration, anything else as a network error
            if (response.getStatus() == 58) {
                callback.accept(new Pair<>(Result.FAILED_TO_REGISTER, response.getMessage()));
            } else {
                // Only non-58 errors are logged; a failed registration is reported to the callback
                // without logging.
                errorLogger.logError(new NetworkErrorException(), response);
                callback.accept(new Pair<>(Result.NETWORK_ERROR, response.getMessage()));
            }
        });
    }

    /**
     * The callback runs whether the unregister call succeeds or fails, so callers cannot tell the
     * two apart; only success clears the registration flag.
     */
    public void removeDevice(Action callback) {
        String deviceId = androidId;


        StoreRemoveDeviceContentRequest request = new StoreRemoveDeviceContentRequest(
                new UnregisterDeviceRequest(deviceId)
        );

        // Unregister device
        apiCaller.unregisterDevice(request, response -> {
            userProvider.setUserRegistration(false);
            callback.run();
        }, response -> {
            errorLogger.logError(new NetworkErrorException(), response);
            callback.run();
        });
    }

    public void checkIfDeviceStillRegistered() {
        // With no callbacks the check still runs and updates the flag or logs out, but nothing is
        // told the outcome.
        checkIfDeviceStillRegistered(null, null);
    }

    public void checkIfDeviceStillRegistered(Runnable success, Runnable registrationRemoved) {
        // A logged-out user skips the network call entirely, and success runs if it was given.
        if (!userProvider.currentUser().isLoggedIn()) {
            if (success != null) {
                success.run();
                return;
            } else {
                return;
            }
        }

        apiCaller.getRegisteredDevices(new DeviceListRequest(), response -> {
            List<String> identifiers = response.getRegisteredDeviceIds();
            // An empty list counts as still registered: a server reply of [] takes the else
            // branch, sets the flag to true and runs success, while ["x"] without this ID logs the
            // user out.
            if (!identifiers.contains(androidId) && !identifiers.isEmpty()) {
                // Device no longer registered, log the user out
                userProvider.setUserRegistration(false);
                userProvider.logout();
                if (registrationRemoved != null) {
                    registrationRemoved.run();
                }
            } else {
                userProvider.setUserRegistration(true);
                if (success != null) {
                    success.run();
                }
            }
        }, result -> {
            // Status 26 logs the user out
            if (result.getStatus() == 26) {
                userProvider.logout();
                if (registrationRemoved != null) {
                    registrationRemoved.run();
                }
            } else {
                // Any other error is logged and handled like success, so the user stays logged in
                // and success runs.
                errorLogger.logError(new NetworkErrorException(), result);
                if (success != null) {
                    success.run();
                }
            }
        });
    }

    /**
     * Outcome passed to registerDevice's callback: SUCCEEDED on success, FAILED_TO_REGISTER for
     * status 58 and NETWORK_ERROR for any other error.
     */
    public enum Result {
        SUCCEEDED,
        FAILED_TO_REGISTER,
        NETWORK_ERROR
    }
}
