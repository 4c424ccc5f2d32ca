/*
 * Keeps the inherited list of scene cards in step with the server by loading the list, adding a
 * card or removing a card through the API caller. The local list changes only inside each success
 * callback, and publishUpdate then runs so subscribers see the new list. Load failures are pushed
 * to the publisher as ConnectDataUpdate errors, while add and remove failures go straight to the
 * error consumer the caller passed in.
 */
package com.fenrotor.digital.foundation.models.domain.account.card.scene;

import com.fenrotor.digital.foundation.api.ApiResult;
import com.fenrotor.digital.foundation.api.ConnectEndpoints;
import com.fenrotor.digital.foundation.models.api.account.sceneCard.add.AddSceneCardRequest;
import com.fenrotor.digital.foundation.models.api.account.sceneCard.remove.RemoveSceneCardRequest;
import com.fenrotor.digital.foundation.models.api.app.ApplicationRequest;
import com.fenrotor.digital.foundation.models.api.app.LanguageType;
import com.fenrotor.digital.foundation.models.domain.ConnectDataUpdate;
import com.fenrotor.digital.foundation.models.domain.account.card.CardProvider;
import com.fenrotor.digital.foundation.models.domain.account.user.User;
import com.fenrotor.digital.foundation.services.networking.ApiCaller;
import com.fenrotor.digital.foundation.util.ErrorLogger;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class SceneCardProvider extends CardProvider<SceneCard> {

    @Inject
    SceneCardProvider(ApiCaller apiCaller, ConnectEndpoints endpoints, ErrorLogger errorLogger) {
        super(apiCaller, endpoints, errorLogger);
    }

    @Override
    protected void loadCardsFromNetwork(User user, LanguageType preferredLanguage) {
        caller.loadSceneCards(new ApplicationRequest(),
                response -> {
                    cards = response.build();
                    publishUpdate();
                },
                result -> publisher.onNext(new ConnectDataUpdate<>(result))
        );
    }

    /**
     * Sums balances over the current list and returns 0 when it is empty; for example, balances of
     * 1200 and 300 give 1500.
     */
    public int getTotalScenePoints() {
        int total = 0;
        for (SceneCard sceneCard : cards) {
            total += sceneCard.getPointsBalance();
        }
        return total;
    }

    /**
     * The card is appended locally only after the server accepts it, and callback runs before
     * publishUpdate, so the caller gets the new card before subscribers see the updated list.
     */
    public void addSceneCard(String cardNumber, String firstName, Consumer<SceneCard> callback, Consumer<ApiResult> error){
        caller.addSceneCard(new AddSceneCardRequest(cardNumber, firstName),
                response -> {
                    SceneCard card = response.build();
                    cards.add(card);
                    callback.accept(card);
                    publishUpdate();
                },
                error
        );
    }

    /**
     * The server identifies the card by its number and member name, but cards.remove uses
     * SceneCard.equals, so it removes the first element whose fields all match, lastUpdated
     * included.
     */
    public void removeSceneCard(SceneCard card, Consumer<Boolean> onSuccess, Consumer<ApiResult> onError){
        RemoveSceneCardRequest request = new RemoveSceneCardRequest(card.getCardNumber(), card.getCardMemberName());
        caller.removeSceneCard(request,
                result -> {
                    cards.remove(card);
                    onSuccess.accept(true);
                    publishUpdate();},
                onError
        );
    }
}
