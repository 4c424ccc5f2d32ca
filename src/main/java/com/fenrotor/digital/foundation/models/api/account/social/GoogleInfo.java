/*
 * Carries a social-login user id and profile image URL, serialized as GooglePlusUserId and
 * ProfileImageUrl; both are set only through the constructor.
 */
package com.fenrotor.digital.foundation.models.api.account.social;

import com.google.gson.annotations.SerializedName;

public class GoogleInfo {
    @SerializedName("GooglePlusUserId")
    private String userId;

    @SerializedName("ProfileImageUrl")
    private String profileImageUrl;

    public GoogleInfo(String userId, String profileImageUrl) {
        this.userId = userId;
        this.profileImageUrl = profileImageUrl;
    }
}
