/*
 * Manages the account's gift cards on top of the shared card-provider base: it loads the list,
 * adds a card by number and PIN, and removes one. Each network call goes through the injected API
 * caller with a success handler and an error handler. A load replaces the inherited cards and
 * publishes an update. An add starts a fresh load, and a remove edits the local list directly
 * before publishing. Load failures go to publisher as a ConnectDataUpdate, while add and remove
 * failures go only to the caller's onError.
 */
package com.fenrotor.digital.foundation.models.domain.account.card.gift;

import com.fenrotor.digital.foundation.api.ApiResult;
import com.fenrotor.digital.foundation.api.ConnectEndpoints;
import com.fenrotor.digital.foundation.models.api.account.giftCard.add.AddGiftCardRequest;
import com.fenrotor.digital.foundation.models.api.account.giftCard.list.GiftInfoRequest;
import com.fenrotor.digital.foundation.models.api.account.giftCard.list.GiftInfoResponse;
import com.fenrotor.digital.foundation.models.api.account.giftCard.remove.RemoveGiftCardRequest;
import com.fenrotor.digital.foundation.models.api.app.LanguageType;
import com.fenrotor.digital.foundation.models.api.connect.ConnectResult;
import com.fenrotor.digital.foundation.models.domain.ConnectDataUpdate;
import com.fenrotor.digital.foundation.models.domain.account.card.CardProvider;
import com.fenrotor.digital.foundation.models.domain.account.user.User;
import com.fenrotor.digital.foundation.services.networking.ApiCaller;
import com.fenrotor.digital.foundation.util.ErrorLogger;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class GiftCardProvider extends CardProvider<GiftCard> {

    @Inject
    GiftCardProvider(
            ApiCaller caller,
            ConnectEndpoints connectEndpoints, ErrorLogger errorLogger) {
        super(caller, connectEndpoints, errorLogger);
    }

    @Override
    protected void loadCardsFromNetwork(User user, LanguageType languageType) {
        GiftInfoRequest request = new GiftInfoRequest();
        caller.loadGiftCards(request,
                (GiftInfoResponse response) -> {
                    // Replaces the whole list before publishUpdate, so subscribers see only the
                    // server's cards.
                    cards = response.build();
                    publishUpdate();
                },
                (ApiResult result) -> publisher.onNext(new ConnectDataUpdate<>(result)));
    }

    public void addGiftCard(User user, String cardNumber, String pinNumber, LanguageType languageType,
                            Consumer<Boolean> onSuccess,
                            Consumer<ApiResult> onError) {
        AddGiftCardRequest request = new AddGiftCardRequest(cardNumber, pinNumber);
        caller.addGiftCard(request,
                (ConnectResult result) -> {
                    // The request carries only the number and PIN, so the list is refreshed
                    // through loadCards, with true passed to the base, instead of building a card
                    // locally. onSuccess is called once loadCards returns.
                    this.loadCards(user, languageType, true);
                    onSuccess.accept(true);
                },
                onError);
    }

    public void removeGiftCard(User user, GiftCard card, LanguageType languageType,
                               Consumer<Boolean> onSuccess,
                               Consumer<ApiResult> onError) {
        RemoveGiftCardRequest request = new RemoveGiftCardRequest(card.getCardNumber());
        caller.removeGiftCard(request,
                (ConnectResult result) -> {
                    // The local list removes the card by equals, so it must match a held card in
                    // all five fields. onSuccess runs before publishUpdate notifies subscribers.
                    this.cards.remove(card);
                    onSuccess.accept(true);
                    this.publishUpdate();
                },
                onError);
    }

}
