/*
 * Presents the account screen: setup() subscribes to user and card updates, which push login
 * state, profile fields and a summed card points balance to the view, and each logged-in user
 * update may also reload user info and cards. infoTimestamp, the epoch second of the last reload,
 * limits how often reloads happen unless a caller forces one. Logout and the session check go
 * through the device controller, whose callbacks drive the user provider or the view.
 */
package com.fenrotor.store.shared.screens.account;

import com.fenrotor.digital.foundation.application.LanguageProvider;
import com.fenrotor.digital.foundation.models.domain.ConnectDataUpdate;
import com.fenrotor.digital.foundation.models.domain.account.card.scene.SceneCard;
import com.fenrotor.digital.foundation.models.domain.account.card.scene.SceneCardProvider;
import com.fenrotor.store.shared.models.domain.user.StoreUser;
import com.fenrotor.store.shared.models.domain.user.StoreUserProvider;
import com.fenrotor.store.shared.social.GoogleHelper;
import com.fenrotor.store.shared.util.ReactiveSubscriber;
import com.fenrotor.store.shared.util.RegisteredDeviceController;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

public class AccountPresenter extends ReactiveSubscriber {

    private final AccountView view;
    private final StoreUserProvider userProvider;
    private final SceneCardProvider sceneProvider;
    private final LanguageProvider languageProvider;
    private final RegisteredDeviceController deviceController;
    private final GoogleHelper googleHelper;
    /**
     * Epoch seconds of the last reload. It starts at 0, so the first check for a logged-in user
     * passes on any real clock.
     */
    private long infoTimestamp;

    @Inject
    AccountPresenter(CompositeDisposable disposables, AccountView view, StoreUserProvider userProvider,
                     SceneCardProvider sceneProvider, LanguageProvider languageProvider,
                     RegisteredDeviceController deviceController, GoogleHelper googleHelper) {
        super(disposables);
        this.view = view;
        this.userProvider = userProvider;
        this.sceneProvider = sceneProvider;
        this.languageProvider = languageProvider;
        this.deviceController = deviceController;
        this.googleHelper = googleHelper;
    }

    public void setup() {
        // Both subscriptions are registered through addDisposable, so calling setup twice would
        // subscribe twice and send each update to the view twice.
        addDisposable(userProvider.subscribe(this::receiveUserUpdate));
        addDisposable(sceneProvider.subscribe(this::receiveSceneUpdate));
    }

    public void refreshAccountInfo(boolean forceRefresh) {
        // Divides by 1000 because infoTimestamp and API_UPDATE_THRESHOLD are both in seconds.
        long currentTimestamp = System.currentTimeMillis() / 1000;
        refreshUserInfoAndSceneInfo(currentTimestamp, forceRefresh);
    }

    public void checkSessionStillActive() {
        // Does nothing for a logged-out user. Otherwise only the second callback acts, and it
        // reports the user to the view as logged out.
        if (userProvider.currentUser().isLoggedIn())
            deviceController.checkIfDeviceStillRegistered(
                    () -> {
                    },
                    () -> view.loginStatusUpdated(false));
    }

    public boolean isLoggedIn() {
        return userProvider.currentUser().isLoggedIn();
    }

    public void showProfileEditPage() {
        StoreUser user = userProvider.currentUser();
        view.deepLinkToStoreWeb(user.getToken(), "Account/Profile/Manage");
    }

    public void showAddSceneCardPage() {
        StoreUser user = userProvider.currentUser();
        view.deepLinkToStoreWeb(user.getToken(), "Account/SceneCards/Manage");
    }

    public void logout() {
        googleHelper.logout();
        // The local user logout runs only when removeDevice invokes this callback, after
        // googleHelper.logout() has returned.
        deviceController.removeDevice(
                userProvider::logout
        );
    }

    // The minimum amount of time needed to elapse before we poll the API again for user info.
    private static final long API_UPDATE_THRESHOLD = 60 * 10; // 10 minutes(must be in seconds)

    /**
     * Takes the current second as a parameter instead of reading the clock itself.
     */
    void refreshUserInfoAndSceneInfo(long currentTimestamp, boolean forceRefresh) {
        StoreUser user = userProvider.currentUser();

        // Example: with the last reload at 1000, a time of 1600 gives 600, which is not above the
        // threshold, so nothing happens; at 1601 the user info and cards reload and infoTimestamp
        // becomes 1601. A logged-out user never reloads, even when forced.
        if (user.isLoggedIn() && (forceRefresh || currentTimestamp - infoTimestamp > API_UPDATE_THRESHOLD)) {
            userProvider.refreshUserInfo();
            sceneProvider.loadCards(user, languageProvider.getLanguageType(), true);
            infoTimestamp = currentTimestamp;
        }
    }

    private void receiveUserUpdate(ConnectDataUpdate<StoreUser> update) {
        // Failed updates are dropped and the view keeps what it showed.
        if (!update.isSuccess()) return;

        StoreUser user = update.getValue();

        view.loginStatusUpdated(user.isLoggedIn());

        if (user.isLoggedIn()) {
            view.userInfoUpdated(user.getFirstName(), user.getLastName(), user.getEmail(), user.getProfileImageUrl());
            refreshUserInfoAndSceneInfo(System.currentTimeMillis() / 1000, false);
        } else {
            // Reset the 10 minute timeout so the next login refreshes right away
            infoTimestamp = 0;
        }
    }

    private void receiveSceneUpdate(ConnectDataUpdate<List<SceneCard>> update) {
        if (update.isSuccess()) {

            List<SceneCard> cards = update.getValue();

            int points = 0;
            // Example: cards holding 120 and 30 points give 150 with active true, and an empty
            // list gives false with 0.
            for (SceneCard card : cards)
                points += card.getPointsBalance();

            view.sceneInfoUpdated(!cards.isEmpty(), points);
        }
    }
}
