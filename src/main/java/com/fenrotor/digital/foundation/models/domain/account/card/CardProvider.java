/*
 * Caches a list of cards of some type and pushes it to RxJava subscribers. A subscriber gets the
 * current cache immediately, then every later publishUpdate through Composer.defaultSchedulers().
 * loadCards hands the fetch to the subclass's loadCardsFromNetwork, but at most once per minute
 * unless forceReload is set. Inside that window it republishes the cached list instead of
 * fetching.
 */
package com.fenrotor.digital.foundation.models.domain.account.card;

import com.fenrotor.digital.foundation.api.ConnectEndpoints;
import com.fenrotor.digital.foundation.models.api.app.LanguageType;
import com.fenrotor.digital.foundation.models.domain.ConnectDataUpdate;
import com.fenrotor.digital.foundation.models.domain.account.user.User;
import com.fenrotor.digital.foundation.services.networking.ApiCaller;
import com.fenrotor.digital.foundation.util.Composer;
import com.fenrotor.digital.foundation.util.ErrorLogger;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public abstract class CardProvider<T>
{
    /**
     * Throttle window of 60,000 ms between network pulls that are not forced.
     */
    private static final long TIME_RANGE = 60 * 1000;
    private static final String TAG = "CardProvider";
    protected final PublishSubject<ConnectDataUpdate<List<T>>> publisher = PublishSubject.create();
    protected final ApiCaller caller;
    protected final ErrorLogger errorLogger;
    protected final ConnectEndpoints connectEndpoints;
    /**
     * getCachedCards and each ConnectDataUpdate are given this list object itself, not a copy.
     */
    protected List<T> cards = new ArrayList<>();
    /**
     * Starts at 0, so the first loadCards always falls outside the window and goes to the network.
     */
    private long lastPullTime;

    public CardProvider(ApiCaller caller, ConnectEndpoints connectEndpoints, ErrorLogger errorLogger)
    {
        this.caller = caller;
        this.connectEndpoints = connectEndpoints;
        this.errorLogger = errorLogger;
    }

    public List<T> getCachedCards()
    {
        return cards;
    }

    protected abstract void loadCardsFromNetwork(User user, LanguageType appLanguage);

    public Disposable subscribe(Consumer<ConnectDataUpdate<List<T>>> consumer)
    {
        // The cached list is delivered on the caller's thread before subscribing; a consumer
        // exception here is logged, not rethrown.
        try
        {
            consumer.accept(new ConnectDataUpdate<>(cards));
        }
        catch (Exception e)
        {
            errorLogger.logError(e);
        }

        return publisher.compose(Composer.defaultSchedulers()).subscribe(consumer);
    }

    public void loadCards(User user, LanguageType appLanguage, boolean forceReload)
    {
        long currentTime = Calendar.getInstance().getTimeInMillis();

        // Example: a call 30,000 ms after the last pull, not forced, republishes the cache without
        // calling loadCardsFromNetwork.
        if (!forceReload && currentTime - lastPullTime <= TIME_RANGE)
        {
            try
            {
                publishUpdate();
            }
            catch (Exception e)
            {
                errorLogger.logError(e);
            }
            return;
        }

        // The time is recorded before the fetch starts, so a load that later fails still blocks
        // reloads that are not forced for the next minute.
        lastPullTime = Calendar.getInstance().getTimeInMillis();
        loadCardsFromNetwork(user, appLanguage);
    }

    protected void publishUpdate()
    {
        publisher.onNext(new ConnectDataUpdate<>(cards));
    }
}
