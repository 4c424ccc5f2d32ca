package com.fenrotor.digital.foundation.models.api.account;

import com.fenrotor.digital.foundation.models.api.connect.ConnectResponse;
import com.fenrotor.digital.foundation.util.StringUtils;
import com.google.gson.annotations.SerializedName;

public class GetUserProfileInfoResponse extends ConnectResponse {
    @SerializedName("Email")
    private String email;

    @SerializedName("FirstName")
    private String firstName;

    @SerializedName("LastName")
    private String lastName;

    @SerializedName("ProfilePictureUrl")
    private String profilePictureUrl;

    public String getEmail() {
        return StringUtils.parseString(email);
    }

    public String getFirstName() {
        return StringUtils.parseString(firstName);
    }

    public String getLastName() {
        return StringUtils.parseString(lastName);
    }

    public String getProfilePictureUrl() {
        return StringUtils.parseString(profilePictureUrl);
    }
}
