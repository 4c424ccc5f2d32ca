/*
 * Loads the account's credit cards through the shared card-provider base and the injected API
 * caller. loadCardsFromNetwork sends a request with one of two callbacks. On success it replaces
 * the inherited cards with the list built from the response and calls publishUpdate. On failure it
 * pushes the ApiResult to publisher, wrapped in a ConnectDataUpdate.
 */
package com.fenrotor.digital.foundation.models.domain.account.card.credit;

import com.fenrotor.digital.foundation.api.ApiResult;
import com.fenrotor.digital.foundation.api.ConnectEndpoints;
import com.fenrotor.digital.foundation.models.api.account.creditCard.list.CreditInfoResponse;
import com.fenrotor.digital.foundation.models.api.app.ApplicationRequest;
import com.fenrotor.digital.foundation.models.api.app.LanguageType;
import com.fenrotor.digital.foundation.models.domain.ConnectDataUpdate;
import com.fenrotor.digital.foundation.models.domain.account.card.CardProvider;
import com.fenrotor.digital.foundation.models.domain.account.user.User;
import com.fenrotor.digital.foundation.services.networking.ApiCaller;
import com.fenrotor.digital.foundation.util.ErrorLogger;

import javax.inject.Inject;

public class CreditCardProvider extends CardProvider<CreditCard> {

    /**
     * All three injected dependencies pass straight to the base class; this class adds no state of
     * its own.
     */
    @Inject
    CreditCardProvider(
            ApiCaller caller,
            ConnectEndpoints connectEndpoints,
            ErrorLogger errorLogger){
        super(caller, connectEndpoints, errorLogger);
    }

    @Override
    protected void loadCardsFromNetwork(User user, LanguageType languageType) {
        ApplicationRequest request = new ApplicationRequest();
        caller.loadCreditCards(request,
                (CreditInfoResponse response) -> {
                    // The whole list is replaced, not merged, before subscribers are notified.
                    cards = response.build();
                    publishUpdate();
                },
                (ApiResult result) -> publisher.onNext(new ConnectDataUpdate<>(result)));
    }
}
