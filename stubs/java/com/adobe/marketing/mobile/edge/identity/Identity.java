// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which is not served:
// only the members the app calls, with no network behind them.

package com.adobe.marketing.mobile.edge.identity;

import com.adobe.marketing.mobile.AdobeCallback;

import java.util.UUID;

public final class Identity {
    // The Experience Cloud ID of this install, made here as the SDK would get one from the Edge network
    private static final String EXPERIENCE_CLOUD_ID = UUID.randomUUID().toString();

    private Identity() {
    }

    public static void registerExtension() {
    }

    public static void getExperienceCloudId(AdobeCallback<String> callback) {
        if (callback != null) {
            callback.call(EXPERIENCE_CLOUD_ID);
        }
    }

    /** Updates the identities sent with later events; nothing is sent here. */
    public static void updateIdentities(IdentityMap identityMap) {
    }
}
