/*
 * Turns a list reply into domain scene cards. The SceneInfo object holds a Cards array, and build
 * walks it through null-tolerant getters, so a missing object or array yields an empty list.
 */
package com.fenrotor.digital.foundation.models.api.account.sceneCard.list;

import com.fenrotor.digital.foundation.models.api.account.sceneCard.SceneCardResponse;
import com.fenrotor.digital.foundation.models.api.connect.ConnectResponse;
import com.fenrotor.digital.foundation.models.domain.account.card.scene.SceneCard;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SceneInfoResponse extends ConnectResponse {
    @SerializedName("SceneInfo")
    private InnerSceneInfoResponse info;

    /**
     * Keeps the server order; for example, a Cards array with two entries gives a list of two
     * SceneCard values, each built in turn.
     */
    public List<SceneCard> build() {
        List<SceneCardResponse> sceneCards = getInnerSceneInfoResponse().getCards();
        List<SceneCard> cards = new ArrayList<>();

        for (SceneCardResponse card : sceneCards) {
            cards.add(card.build());
        }

        return cards;
    }

    public InnerSceneInfoResponse getInnerSceneInfoResponse()
    {
        // The substitute object is not stored, so each call without SceneInfo creates a new empty
        // one.
        return info == null ? new InnerSceneInfoResponse() : info;
    }

    private static class InnerSceneInfoResponse {
        @SerializedName("Cards")
        private List<SceneCardResponse> cards;

        public List<SceneCardResponse> getCards() {
            return cards == null ? new ArrayList<>() : cards;
        }
    }
}
