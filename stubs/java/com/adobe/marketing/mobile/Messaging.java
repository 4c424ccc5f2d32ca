// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which is not served:
// only the members the app calls, with no network behind them.

package com.adobe.marketing.mobile;

import android.content.Intent;

public final class Messaging {
    private Messaging() {
    }

    public static void registerExtension() {
    }

    /** Records the interaction with a push notification; nothing is sent here. */
    public static void handleNotificationResponse(Intent intent, boolean applicationOpened, String customActionId) {
    }
}
