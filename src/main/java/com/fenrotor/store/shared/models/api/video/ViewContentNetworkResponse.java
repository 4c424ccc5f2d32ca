package com.fenrotor.store.shared.models.api.video;

import com.fenrotor.digital.foundation.models.api.connect.ConnectResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Holds the result found under the StoreViewContentResult key. The rest of the envelope comes from
 * ConnectResponse.
 */
public class ViewContentNetworkResponse extends ConnectResponse {

    @SerializedName("StoreViewContentResult")
    private final StoreViewContentResult storeViewContentResult;

    /**
     * Constructor.
     *
     * @param result $type:StoreViewContentResult:: The data associated with the response from the Connect API.
     */
    public ViewContentNetworkResponse(StoreViewContentResult result) {
        this.storeViewContentResult = result;
    }

    /**
     * Gets StoreViewContentResult.
     *
     * @return Store view content result returned as a response.
     */
    public StoreViewContentResult getStoreViewContentResult() {
        return this.storeViewContentResult;
    }
}
