/*
 * One entry of a view-content response's UpdatedPolicies list: remaining license and access
 * requests, license and access counts, an action code, an availability flag, and first access,
 * last access and expiration dates.
 */
package com.fenrotor.store.shared.models.api.video;

import com.fenrotor.digital.foundation.models.domain.DateTime;
import com.google.gson.annotations.SerializedName;

class UpdatedPolicy {

    @SerializedName("LicenseRequestsRemaining")
    private int licenseRequestsRemaining;

    @SerializedName("LastAccessDate")
    private DateTime lastAccessDate;

    @SerializedName("Available")
    private boolean available;

    @SerializedName("LicenseCount")
    private int licenseCount;

    @SerializedName("AccessCount")
    private int accessCount;

    @SerializedName("ActionCode")
    private int actionCode;

    @SerializedName("FirstAccessDate")
    private DateTime firstAccessDate;

    @SerializedName("AccessRequestsRemaining")
    private int accessRequestsRemaining;

    @SerializedName("ExpirationDate")
    private DateTime expirationDate;
}
