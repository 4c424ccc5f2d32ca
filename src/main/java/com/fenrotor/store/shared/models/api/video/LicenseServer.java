/*
 * One entry of the license server list in MediaPlayback, pairing a DRM type id and name with a
 * license URL.
 */
package com.fenrotor.store.shared.models.api.video;

import com.google.gson.annotations.SerializedName;

public class LicenseServer {
    @SerializedName("DRMTypeId")
    private int drmTypeId;

    @SerializedName("LicenseUrl")
    private String licenseUrl;

    @SerializedName("DRMTypeName")
    private String drmTypeName;
}
