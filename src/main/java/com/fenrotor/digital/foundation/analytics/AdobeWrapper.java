/*
 * Abstracts analytics calls, action and state tracking plus lifecycle start and pause, so an
 * implementation can route them to an SDK.
 */
package com.fenrotor.digital.foundation.analytics;

import android.app.Activity;

import java.util.Map;

public interface AdobeWrapper {
    void trackAction(String action, Map<String, Object> metaData);
    void trackState(String state, Map<String, Object> metaData);
    void collectLifecycleData(Activity activity, Map<String, String> metaData);
    void pauseCollectingLifecycleData();
}
