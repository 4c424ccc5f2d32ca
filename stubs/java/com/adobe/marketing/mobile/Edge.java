// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which is not served:
// only the members the app calls, with no network behind them.

package com.adobe.marketing.mobile;

import java.util.Collections;

public final class Edge {
    private Edge() {
    }

    public static void registerExtension() {
    }

    /** Sends the event to the Edge network; here there is none, so it is answered with no handles. */
    public static void sendEvent(ExperienceEvent experienceEvent, EdgeCallback callback) {
        if (callback != null) {
            callback.onComplete(Collections.emptyList());
        }
    }
}
