/*
 * Holds the server's reply to a submitted order, exposing only the number of scene points earned.
 */
package com.fenrotor.store.shared.models.api.order;

import com.fenrotor.store.shared.models.api.StoreResponse;
import com.google.gson.annotations.SerializedName;

public class SubmitOrderResponse extends StoreResponse {

    @SerializedName("ScenePointsEarned")
    private int scenePointsEarned;

    public int getScenePointsEarned() {

        return scenePointsEarned;
    }
}
