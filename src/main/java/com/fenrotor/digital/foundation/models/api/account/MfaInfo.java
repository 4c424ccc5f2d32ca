package com.fenrotor.digital.foundation.models.api.account;

import com.google.gson.annotations.SerializedName;

public class MfaInfo {
    @SerializedName("MfaContactNumber")
    private String contactNumber;

    @SerializedName("MfaInvokeChallenge")
    private boolean invokeChallenge;

    @SerializedName("MfaIsEnabled")
    private boolean isEnabled;

    /**
     * Absent keys leave the primitive defaults, 0 skips and false flags.
     */
    @SerializedName("MfaSkipsRemaining")
    private int skipsRemaining;

    /**
     * The token length arrives as a string and is returned unparsed.
     */
    @SerializedName("MfaTokenLength")
    private String tokenLength;

    /**
     * Gets the contact number associated to the account.
     *
     * @return The account's contact number, or an empty string if none is set.
     */
    public String getContactNumber() {
        // A missing contact number maps to "", so callers need no null check.
        return contactNumber == null ? "" : contactNumber;
    }

    /**
     * Gets a value indicating if challenge is required.
     *
     * @return True if a challenge is required, false otherwise.
     */
    public boolean isInvokeChallenge() {
        return invokeChallenge;
    }

    /**
     * Gets a value indicating if MFA is activated for the account.
     *
     * @return True if MFA is activated, false otherwise.
     */
    public boolean isEnabled() {
        return isEnabled;
    }

    /**
     * Gets the number of times MFA can be skipped.
     */
    public int getSkipsRemaining() {
        return skipsRemaining;
    }

    /**
     * Gets the token length.
     */
    public String getTokenLength() {
        return tokenLength;
    }
}
