/*
 * Carries a social-login user id, serialized under the key FacebookUserId.
 */
package com.fenrotor.digital.foundation.models.api.account.social;

import com.google.gson.annotations.SerializedName;

public class FacebookInfo {
    @SerializedName("FacebookUserId")
    private String userId;

    public FacebookInfo(String userId) {
        this.userId = userId;
    }
}
