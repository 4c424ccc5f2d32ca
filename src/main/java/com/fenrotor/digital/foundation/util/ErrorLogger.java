/*
 * Reports a throwable to two backends: App Center Analytics as a named event with a string map,
 * and Firebase Crashlytics as a recorded exception with custom keys. Every overload ends in the
 * three-argument logError. It takes the class and method from the top stack frame and fills the
 * shared keys through setCommonInfo: device, OS, app state from ErrorState and battery mode. It
 * then merges any caller data through setAdditionalInfo. Each Crashlytics call is caught and sent
 * to logMessage, so a failure there never reaches the caller.
 */
package com.fenrotor.digital.foundation.util;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import com.fenrotor.digital.foundation.api.ApiResult;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.microsoft.appcenter.analytics.Analytics;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ErrorLogger {

    /**
     * Written wherever a value cannot be found, e.g. an empty stack trace, no API result details
     * or no battery-saver reading.
     */
    public static final String NOT_APPLICABLE = "N/A";

    private final ContentResolver contentResolver;
    private final Secure secure;
    private final ErrorState errorState;
    private final PowerManager powerManager;

    @Inject
    public ErrorLogger(Application application, Secure secure, ErrorState errorState) {
        this.contentResolver = application.getContentResolver();
        // getSystemService can return null, which getBatterySavingMode checks before use.
        this.powerManager = (PowerManager) application.getSystemService(Context.POWER_SERVICE);
        this.secure = secure;
        this.errorState = errorState;
    }

    /**
     * The shorter overloads pass null for the missing pieces, which the three-argument version
     * treats as absent.
     */
    public void logError(Throwable e) {
        logError(e, null, null);
    }

    public void logError(Throwable e, ApiResult result) {
        logError(e, result, null);
    }

    public void logError(Throwable e, Map<String, String> customData) {
        logError(e, null, customData);
    }

    public void logError(Throwable e, ApiResult result, Map<String, String> customData) {
        // A null throwable logs nothing to either backend.
        if (e == null) {
            return;
        }
        // get info about the exception
        String className = NOT_APPLICABLE;
        String function = NOT_APPLICABLE;
        StackTraceElement[] stackTraceElements = e.getStackTrace();
        // With an empty stack trace both stay "N/A", so the event name becomes "N/A-N/A".
        if (stackTraceElements.length > 0) {
            StackTraceElement stackTraceElement = stackTraceElements[0];
            className = stackTraceElement.getClassName();
            function = stackTraceElement.getMethodName();
        }

        // add details to HashMap for App Center Event
        HashMap<String, String> eventData = new HashMap<>(14);
        eventData.put("Exception", e.getClass().getName());

        // set the exception info, will vary based on api result
        if (result == null) {
            // Without an API result the message comes from the throwable, the details are "N/A"
            // and the status is -2.
            setCommonInfo(className, function, e.getMessage(), NOT_APPLICABLE, -2, eventData);
        } else {
            // With a result, message, details and status come from it, while the throwable still
            // supplies the class, function, exception type and the recorded exception.
            setCommonInfo(className, function, result.getMessage(), result.getMessageDetails(), result.getStatus(), eventData);
        }

        // if additional custom data is set, pass it along
        if (customData != null) {
            // Merged after the common info, so a custom key such as "Status" replaces the common
            // value in the event map.
            setAdditionalInfo(customData, eventData);
        }

        // log as an App Center Analytics Event
        Analytics.trackEvent(className + "-" + function, eventData);

        // log as a Crashlytics Custom Error
        try {
            FirebaseCrashlytics.getInstance().recordException(e);
        } catch (Exception crashlyticsException) {
            // logMessage swallows its own failures, so this fallback cannot throw either.
            logMessage(crashlyticsException.getMessage());
        }
    }

    /**
     * Adds a line to the Crashlytics log; any exception is dropped, so callers never see a failure
     * here.
     */
    public void logMessage(String message) {
        try {
            FirebaseCrashlytics.getInstance().log(message);
        } catch (Exception ignored) {
        }
    }

    /**
     * Writes the same thirteen keys to Crashlytics custom keys and to eventData; Crashlytics gets
     * status as an int, the event map as a string.
     */
    private void setCommonInfo(String className,
                               String function,
                               String message,
                               String messageDetails,
                               int status,
                               Map<String, String> eventData) {
        // Computed once so both backends get identical values.
        String deviceId = secure.getAndroidIdString(contentResolver);
        // A release of "13" gives "Android 13".
        String OSVersion = String.format("Android %1$s", Build.VERSION.RELEASE);
        String batterySavingMode = getBatterySavingMode();

        // set for crashlytics
        try {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.setCustomKey("Class", className);
            crashlytics.setCustomKey("Function", function);
            crashlytics.setCustomKey("ModelNumber", Build.MODEL);
            crashlytics.setCustomKey("DeviceId", deviceId);
            crashlytics.setCustomKey("OSVersion", OSVersion);
            crashlytics.setCustomKey("AppVersion", errorState.appVersionName);
            crashlytics.setCustomKey("ConnectId", errorState.connectId);
            crashlytics.setCustomKey("ClientIP", errorState.ipAddress);
            crashlytics.setCustomKey("Network", errorState.networkState.toString());
            crashlytics.setCustomKey("Message", message);
            crashlytics.setCustomKey("MessageDetails", messageDetails);
            crashlytics.setCustomKey("Status", status);
            crashlytics.setCustomKey("BatterySavingMode", batterySavingMode);
        } catch (Exception crashlyticsException) {
            // An exception here skips the remaining Crashlytics keys, but the event map below is
            // still filled in full.
            logMessage(crashlyticsException.getMessage());
        }

        // set for app center
        eventData.put("Class", className);
        eventData.put("Function", function);
        eventData.put("ModelNumber", Build.MODEL);
        eventData.put("DeviceId", deviceId);
        eventData.put("OSVersion", OSVersion);
        eventData.put("AppVersion", errorState.appVersionName);
        eventData.put("ConnectId", errorState.connectId);
        eventData.put("ClientIP", errorState.ipAddress);
        eventData.put("Network", errorState.networkState.toString());
        eventData.put("Message", message);
        eventData.put("MessageDetails", messageDetails);
        // The event map holds only strings, so -2 becomes "-2".
        eventData.put("Status", Integer.toString(status));
        eventData.put("BatterySavingMode", batterySavingMode);
    }

    private void setAdditionalInfo(Map<String, String> additionalInfo, Map<String, String> eventData) {
        // A Crashlytics failure on one entry is logged and the loop goes on; that entry still
        // reaches the event map.
        for (Map.Entry<String, String> entry : additionalInfo.entrySet()) {
            try {
                FirebaseCrashlytics.getInstance().setCustomKey(entry.getKey(), entry.getValue());
            } catch (Exception crashlyticsException) {
                logMessage(crashlyticsException.getMessage());
            }
            eventData.put(entry.getKey(), entry.getValue());
        }
    }

    private String getBatterySavingMode() {
        // isPowerSaveMode exists from API 21, so older devices or a missing PowerManager report
        // "N/A".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && powerManager != null) {
            return powerManager.isPowerSaveMode() ? "On" : "Off";
        }
        return NOT_APPLICABLE;
    }
}
