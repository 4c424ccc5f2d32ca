/*
 * Carries one social-login account id, serialized under MicrosoftAccountUserId and set only
 * through the constructor.
 */
package com.fenrotor.digital.foundation.models.api.account.social;

import com.google.gson.annotations.SerializedName;

public class MicrosoftInfo {
    @SerializedName("MicrosoftAccountUserId")
    private String microsoftAccountUserId;

    public MicrosoftInfo(String microsoftAccountUserId) {
        this.microsoftAccountUserId = microsoftAccountUserId;
    }
}
