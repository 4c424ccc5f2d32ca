/*
 * Carries a numeric social-login user id, a screen name and an optional profile image URL for
 * serialization.
 */
package com.fenrotor.digital.foundation.models.api.account.social;

import com.google.gson.annotations.SerializedName;

public class TwitterInfo {
    @SerializedName("TwitterUserId")
    private long userId;

    @SerializedName("TwitterScreenName")
    private String screenName;

    @SerializedName("ProfileImageUrl")
    private String profileImageUrl;

    /**
     * Leaves profileImageUrl null.
     */
    public TwitterInfo(long twitterUserId, String screenName) {
        this.userId = twitterUserId;
        this.screenName = screenName;
    }

    /**
     * The int id widens to the long field, so both constructors store the same type.
     */
    public TwitterInfo(int userId, String screenName, String profileImageUrl) {
        this.userId = userId;
        this.screenName = screenName;
        this.profileImageUrl = profileImageUrl;
    }
}
