// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which is not served:
// only the members the app calls, with no network behind them.

package com.adobe.marketing.mobile.edge.consent;

public final class Consent {
    private Consent() {
    }

    public static void registerExtension() {
    }
}
