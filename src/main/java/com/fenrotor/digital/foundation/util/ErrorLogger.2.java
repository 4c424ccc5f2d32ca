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

    public static final String NOT_APPLICABLE = "N/A";
    private final ContentResolver contentResolver;
    private final PowerManager powerManager;
    private final Secure secure;
    private final ErrorState errorState;

    @Inject
    public ErrorLogger(final Application application,
                       final Secure secure,
                       final ErrorState errorState) {
        this.contentResolver = application.getContentResolver();
        this.powerManager = (PowerManager) application.getSystemService(Context.POWER_SERVICE);
        this.secure = secure;
        this.errorState = errorState;
    }

    public void logError(final Throwable throwable) {
        logError(throwable, null, null);
    }

    public void logError(final Throwable throwable, final ApiResult apiResult) {
        logError(throwable, apiResult, null);
    }

    public void logError(final Throwable throwable, final Map<String, String> additionalInfo) {
        logError(throwable, null, additionalInfo);
    }

    public void logError(final Throwable throwable,
                         final ApiResult apiResult,
                         final Map<String, String> additionalInfo) {
        if (throwable == null) {
            return;
        }
        String className = NOT_APPLICABLE;
        String methodName = NOT_APPLICABLE;

        StackTraceElement[] stackTraceElements = throwable.getStackTrace();
        if (stackTraceElements.length > 0) {
            final StackTraceElement e = stackTraceElements[0];
            className = e.getClassName();
            methodName = e.getMethodName();
        }

        final HashMap<String, String> info = new HashMap<>(14);
        info.put("Exception", throwable.getClass().getName());

        if (apiResult == null) {
            setCommonInfo(
                    className,
                    methodName,
                    throwable.getMessage(),
                    NOT_APPLICABLE,
                    -2,
                    info
            );
        } else {
            setCommonInfo(
                    className,
                    methodName,
                    apiResult.getMessage(),
                    apiResult.getMessageDetails(),
                    apiResult.getStatus(),
                    info
            );
        }

        if (additionalInfo != null) {
            setAdditionalInfo(additionalInfo, info);
        }

        Analytics.trackEvent(className + "-" + methodName, info);

        try {
            FirebaseCrashlytics
                    .getInstance()
                    .recordException(throwable);
        }
        catch (Exception e) {
            logMessage(e.getMessage());
        }
    }

    public void logMessage(final String msg) {
        try {
            FirebaseCrashlytics
                    .getInstance()
                    .log(msg);
        }
        catch (Exception ignored) {
        }
    }

    private void setCommonInfo(final String className,
                               final String methodName,
                               final String message,
                               final String messageDetails,
                               final int status,
                               final Map<String, String> info) {
        final String id = secure.getAndroidIdString(contentResolver);
        final String androidVersion = String.format("Android %1$s", Build.VERSION.RELEASE);
        final String savingMode = getBatterySavingMode();

        try {
            FirebaseCrashlytics
                    .getInstance()
                    .setCustomKey(
                            "Class",
                            className
                    );
            FirebaseCrashlytics
                    .getInstance()
                    .setCustomKey(
                            "Function",
                            methodName
                    );
            FirebaseCrashlytics
                    .getInstance()
                    .setCustomKey(
                            "ModelNumber",
                            Build.MODEL
                    );
            FirebaseCrashlytics
                    .getInstance()
                    .setCustomKey(
                            "DeviceId",
                            id
                    );
            FirebaseCrashlytics
                    .getInstance()
                    .setCustomKey(
                            "OSVersion",
                            androidVersion
                    );
            FirebaseCrashlytics
                    .getInstance()
                    .setCustomKey(
                            "AppVersion",
                            errorState.appVersionName
                    );
            FirebaseCrashlytics
                    .getInstance()
                    .setCustomKey(
                            "ConnectId",
                            errorState.connectId
                    );
            FirebaseCrashlytics
                    .getInstance()
                    .setCustomKey(
                            "ClientIP",
                            errorState.ipAddress
                    );
            FirebaseCrashlytics
                    .getInstance()
                    .setCustomKey(
                            "Network",
                            errorState.networkState.toString()
                    );
            FirebaseCrashlytics
                    .getInstance()
                    .setCustomKey(
                            "Message",
                            message
                    );
            FirebaseCrashlytics
                    .getInstance()
                    .setCustomKey(
                            "MessageDetails",
                            messageDetails
                    );
            FirebaseCrashlytics
                    .getInstance()
                    .setCustomKey(
                            "Status",
                            status
                    );
            FirebaseCrashlytics
                    .getInstance()
                    .setCustomKey(
                            "BatterySavingMode",
                            savingMode
                    );
        }
        catch (Exception e) {
            logMessage(e.getMessage());
        }

        info.put("Class", className);
        info.put("Function", methodName);
        info.put("ModelNumber", Build.MODEL);
        info.put("DeviceId", id);
        info.put("OSVersion", androidVersion);
        info.put("AppVersion", errorState.appVersionName);
        info.put("ConnectId", errorState.connectId);
        info.put("ClientIP", errorState.ipAddress);
        info.put("Network", errorState.networkState.toString());
        info.put("Message", message);
        info.put("MessageDetails", messageDetails);
        info.put("Status", Integer.toString(status));
        info.put("BatterySavingMode", savingMode);
    }

    private void setAdditionalInfo(final Map<String, String> additionalInfo,
                                   final Map<String, String> info) {
        for (Map.Entry<String, String> e : additionalInfo.entrySet()) {
            try {
                FirebaseCrashlytics
                        .getInstance()
                        .setCustomKey(
                                e.getKey(),
                                e.getValue()
                        );
            }
            catch (Exception ex) {
                logMessage(ex.getMessage());
            }

            info.put(e.getKey(), e.getValue());
        }
    }

    private String getBatterySavingMode() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP
                && powerManager != null
                ? powerManager.isPowerSaveMode() ? "On" : "Off"
                : NOT_APPLICABLE;
    }

}
