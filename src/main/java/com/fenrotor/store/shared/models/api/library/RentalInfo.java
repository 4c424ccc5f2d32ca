package com.fenrotor.store.shared.models.api.library;

import com.fenrotor.digital.foundation.models.domain.DateTime;
import com.google.gson.annotations.SerializedName;

public class RentalInfo extends LibraryItemInfo {

    @SerializedName("ExpiryDateTime")
    private DateTime expiryDateTime;

    public RentalInfo(int productId, String filmImageURL) {
        super(productId, filmImageURL, false);
    }

    public DateTime getExpiryDateTime() {
        return expiryDateTime;
    }
}
