package com.fenrotor.digital.foundation.models.api.utility.userAgreement;

import com.fenrotor.digital.foundation.models.api.connect.ConnectResponse;
import com.fenrotor.digital.foundation.models.domain.utility.UserAgreement;
import com.fenrotor.digital.foundation.util.StringUtils;
import com.google.gson.annotations.SerializedName;

public class UserAgreementResponse extends ConnectResponse {
    @SerializedName("UserAgreement")
    private String userAgreement;

    public UserAgreement build() {
        return new UserAgreement(StringUtils.parseString(userAgreement));
    }
}
