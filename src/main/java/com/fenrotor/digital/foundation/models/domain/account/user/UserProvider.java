/*
 * Owns the app's current user and keeps three copies in step: the cached field, the user.json file
 * and the session id and token in UserToken. saveCurrentUser is the one path that writes all
 * three, and it also sets the error-state id and the crash reporter's user id. currentUser(Class)
 * loads the user lazily and resets or logs out when the stored user disagrees with UserToken.
 * Changes reach listeners through a PublishSubject, and subscribe pairs it with an immediate
 * delivery of the current user.
 */
package com.fenrotor.digital.foundation.models.domain.account.user;

import android.accounts.NetworkErrorException;

import com.fenrotor.digital.foundation.models.api.account.GetUserProfileInfoResponse;
import com.fenrotor.digital.foundation.models.api.account.LoginResponse;
import com.fenrotor.digital.foundation.models.api.account.LogoutRequest;
import com.fenrotor.digital.foundation.models.api.app.ApplicationRequest;
import com.fenrotor.digital.foundation.models.domain.ConnectDataUpdate;
import com.fenrotor.digital.foundation.services.networking.ApiCaller;
import com.fenrotor.digital.foundation.util.Composer;
import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.digital.foundation.util.ErrorState;
import com.fenrotor.digital.foundation.util.FileController;
import com.fenrotor.digital.foundation.util.UserToken;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.io.File;

import javax.inject.Named;

public abstract class UserProvider<T extends User> {

    /**
     * A PublishSubject replays nothing, which is why subscribe hands the current user to the
     * callback itself before attaching it.
     */
    private final PublishSubject<ConnectDataUpdate<T>> subject = PublishSubject.create();

    private final ErrorLogger errorLogger;
    private final ApiCaller apiCaller;
    private final File userFile;
    private final FileController fileController;
    private final UserToken userToken;
    private final ErrorState errorState;

    /**
     * Null until the first currentUser call loads it from the file.
     */
    private T currentUser;

    protected UserProvider(ErrorLogger errorLogger,
                           ApiCaller apiCaller,
                           @Named("user.json") File userFile,
                           FileController fileController,
                           UserToken userToken,
                           ErrorState errorState) {
        this.errorLogger = errorLogger;
        this.apiCaller = apiCaller;
        this.userFile = userFile;
        this.fileController = fileController;
        this.userToken = userToken;
        this.errorState = errorState;
    }

    public abstract T currentUser();

    /**
     * The first callback runs synchronously on the calling thread, while later updates go through
     * Composer.defaultSchedulers; if the first call throws, the exception is logged and the
     * subscription is still made.
     */
    public Disposable subscribe(Consumer<ConnectDataUpdate<T>> callback) {
        try {
            callback.accept(new ConnectDataUpdate<>(currentUser()));
        } catch (Exception e) {
            errorLogger.logError(e);
        }

        return subject.compose(Composer.defaultSchedulers())
                .subscribe(callback);
    }

    /**
     * Saves before broadcasting so that currentUser() already returns the new user when listeners
     * run.
     */
    public void loginWithUserSession(LoginResponse loginResponse, boolean isCineClubMember) {
        saveCurrentUser(createUser(loginResponse, isCineClubMember));
        broadcast(currentUser());
    }

    /**
     * Logged-out users skip the network call; success goes to handleUserInfoResponse and failure
     * becomes an error update on the subject.
     */
    public void refreshUserInfo() {
        if (!currentUser().isLoggedIn()) {
            return;
        }

        apiCaller.getUserProfileInfo(
                new ApplicationRequest(),
                this::handleUserInfoResponse,
                result -> subject.onNext(new ConnectDataUpdate<>(result)));
    }

    /**
     * The local reset does not wait for the server: the request is sent, a failure is only logged,
     * and the user is replaced with a logged-out one at once.
     */
    public void logout() {
        LogoutRequest request = new LogoutRequest();
        apiCaller.logout(request, (result) -> {/* nothing to do */}, (result) -> {
            errorLogger.logError(new NetworkErrorException(), result);
        });
        saveCurrentUser(createUser(null, false));
        broadcast(currentUser);
    }

    /**
     * Performs the same local reset as logout but sends no logout request.
     */
    public void mfaExitAndLogout() {
        saveCurrentUser(createUser(null, false));
        broadcast(currentUser);
    }

    /**
     * Uses the cache, else the file; if neither has a user, it saves and returns a new logged-out
     * one. Then it checks against UserToken: for example, stored id "a" against token id "b" on a
     * logged-in user logs an error and runs logout, so the logged-out user is returned.
     */
    protected T currentUser(Class<T> tClass) {
        if (currentUser == null) {
            currentUser = fileController.loadFromFile(userFile, tClass);
        }

        if (currentUser == null) {
            saveCurrentUser(createUser(null, false));
            return currentUser;
        }

        String userId = userToken.getUserId();
        String userToken = this.userToken.getUserSessionToken();

        // Set before the comparison, so error reports carry the UserToken id even when it does not
        // match the stored user.
        errorState.connectId = userId;

        // A null id from UserToken always counts as a mismatch, as does a differing id or token.
        if (userId == null || !userId.equals(currentUser.getId()) || !currentUser.getToken().equals(userToken)) {
            if (currentUser.isLoggedIn()) {
                errorLogger.logError(new IllegalStateException("Stored user model did not match SharedPreferences"));
                logout();
            } else {
                saveCurrentUser(createUser(null, false));
            }
        }

        return currentUser;
    }

    protected abstract T createUser(LoginResponse loginResponse, boolean isCineClubMember);

    /**
     * Updates the cache, then the file, then UserToken and the error state; the crash reporter
     * call is wrapped so that a failure there is only logged.
     */
    protected void saveCurrentUser(T user) {
        currentUser = user;
        fileController.saveToFile(userFile, user);

        String id = user.getId();
        String token = user.getToken();
        userToken.setUserSession(id, token);

        errorState.connectId = id;

        try {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

            if (id != null) {
                crashlytics.setUserId(id);
            } else {
                crashlytics.setUserId("");
            }
        } catch (Exception ex) {
            errorLogger.logMessage(ex.getMessage());
        }
    }

    /**
     * Checks login again because the user may have logged out while the request was in flight.
     * update changes the cached instance in place, and the user is saved and broadcast only when
     * update reports a change.
     */
    void handleUserInfoResponse(GetUserProfileInfoResponse response) {
        T user = currentUser();

        if (!user.isLoggedIn()) {
            return;
        }

        boolean userChanged = user.update(response.getEmail(), response.getFirstName(),
                response.getLastName(), response.getProfilePictureUrl());
        if (userChanged) {
            saveCurrentUser(user);
            broadcast(user);
        }
    }

    protected void broadcast(T user) {
        subject.onNext(new ConnectDataUpdate<>(user));
    }
}
