/*
 * Wraps the reply to an add-scene-card call: the inherited Result plus the added SceneCard, which
 * build converts to the domain model.
 */
package com.fenrotor.digital.foundation.models.api.account.sceneCard.add;

import com.fenrotor.digital.foundation.models.api.account.sceneCard.SceneCardResponse;
import com.fenrotor.digital.foundation.models.api.connect.ConnectResponse;
import com.fenrotor.digital.foundation.models.domain.account.card.scene.SceneCard;
import com.google.gson.annotations.SerializedName;

public class AddSceneCardResponse extends ConnectResponse {
    @SerializedName("SceneCard")
    private SceneCardResponse sceneCard;

    public SceneCardResponse getSceneCard() { return sceneCard; }

    public SceneCard build() {
        // Requires the reply to include a SceneCard object, since sceneCard is dereferenced
        // without a check.
        return sceneCard.build();
    }
}
