/*
 * Playback block of a view-content result; its closed caption is null when the JSON lacks that
 * key, which StoreViewContentResult.getClosedCaptionUrl checks.
 */
package com.fenrotor.store.shared.models.api.video;

import com.google.gson.annotations.SerializedName;

import java.util.List;

class MediaPlayback {
    @SerializedName("ClosedCaption")
    private ClosedCaption closedCaption;

    @SerializedName("AvailableLicenseServerUrls")
    private List<LicenseServer> licenseServerList;

    ClosedCaption getClosedCaption() {
        return closedCaption;
    }
}
