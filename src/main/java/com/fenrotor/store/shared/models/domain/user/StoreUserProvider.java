/*
 * Singleton UserProvider for StoreUser. Beyond the base login and logout, it keeps the last
 * logged-in user id in SharedPreferences and tells AccountController what to clear. On login the
 * current id is compared with the stored one to choose between a full wipe and a user-only
 * cleanup, and on logout the id is stored first. It also tracks device registration through
 * StoreUser and persists an is-authenticated flag.
 */
package com.fenrotor.store.shared.models.domain.user;

import android.content.SharedPreferences;

import com.fenrotor.digital.foundation.models.api.account.LoginResponse;
import com.fenrotor.digital.foundation.models.domain.account.user.User;
import com.fenrotor.digital.foundation.models.domain.account.user.UserProvider;
import com.fenrotor.digital.foundation.services.networking.ApiCaller;
import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.digital.foundation.util.ErrorState;
import com.fenrotor.digital.foundation.util.FileController;
import com.fenrotor.digital.foundation.util.UserToken;

import java.io.File;

import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class StoreUserProvider extends UserProvider<StoreUser> {

    /**
     * These are preference keys, and renaming them would leave values already stored under the old
     * keys unread.
     */
    static final String LOGGED_IN_USER_ID_KEY = "LoggedInUserId";
    static final String IS_AUTHENTICATED = "isAuthenticated";
    private final SharedPreferences sharedPreferences;
    private final AccountController accountController;

    public StoreUserProvider(SharedPreferences sharedPreferences,
                             ErrorLogger logger,
                             ApiCaller apiCaller,
                             @Named("user.json") File userFile,
                             FileController fileController,
                             UserToken userToken,
                             ErrorState errorState,
                             AccountController accountController) {

        super(logger, apiCaller, userFile, fileController, userToken, errorState);

        this.accountController = accountController;
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public void loginWithUserSession(LoginResponse userSession, boolean isCineplexClubMember) {
        // Super runs first, and settingLoggedInUser then reads the id from currentUser, so the
        // comparison uses whatever user the base login left current.
        super.loginWithUserSession(userSession, isCineplexClubMember);

        accountController.onLogin(settingLoggedInUser());
    }

    @Override
    protected StoreUser createUser(LoginResponse userSession, boolean isCineClubMember) {
        User cineplexUser;
        // A null session yields a placeholder user with a null id and no club membership.
        if (userSession == null) {
            cineplexUser = new User(null, "00000000-0000-0000-0000-000000000000", false);
        } else {
            String id = userSession.getUserProfileGuid();
            String oauthToken = userSession.getUserSessionToken();
            cineplexUser = new User(id, oauthToken, isCineClubMember);
        }

        // New users always start unregistered, so isLoggedIn stays false until
        // setUserRegistration(true) is called.
        return new StoreUser(cineplexUser, false);
    }

    @Override
    public StoreUser currentUser() {
        StoreUser user = currentUser(StoreUser.class);
        // A stored user whose isCurrentVersion is false is rewrapped as registered, so it counts
        // as logged in whenever the base user is.
        return !user.isCurrentVersion() ? new StoreUser(user, true) : user;
    }

    @Override
    public void logout() {
        // The id is written before super.logout runs, so the next login can tell whether the same
        // user returned.
        addUserIdToSharedPrefs();
        super.logout();

        accountController.onLogout();

        setUserRegistration(false);
    }

    @Override
    public void mfaExitAndLogout() {
        // Unlike logout, this path neither records the user id nor resets registration.
        super.mfaExitAndLogout();

        accountController.onLogout();
    }

    public void setUserRegistration(boolean isRegistered) {
        // Acts only on a change. Example: a logged-in base user with the flag false reads as
        // logged out; passing true saves a registered copy, broadcasts it and refreshes user info,
        // and a second call with true does nothing.
        if (currentUser().isLoggedIn() != isRegistered) {
            saveCurrentUser(new StoreUser(currentUser(), isRegistered));
            broadcast(currentUser());
            if (isRegistered) {
                refreshUserInfo();
            }
        }
    }

    /**
     * @return A boolean if this user id is different than what was stored in the shared prefs
     */
    private boolean settingLoggedInUser() {
        String existingUserId = sharedPreferences.getString(LOGGED_IN_USER_ID_KEY, "");
        // An empty stored id, which is the default when none was saved, always counts as a
        // different user.
        if (currentUser().getId().equals(existingUserId) && !existingUserId.isEmpty()) {
            return false;
        } else {
            addUserIdToSharedPrefs();
            return true;
        }
    }

    private void addUserIdToSharedPrefs() {
        sharedPreferences
                .edit()
                .putString(LOGGED_IN_USER_ID_KEY, currentUser().getId())
                .apply();
    }

    public void updateIsAuthenticatedToSharedPref(Boolean value) {
        sharedPreferences.edit().putBoolean(StoreUserProvider.IS_AUTHENTICATED, value).apply();
    }

    public boolean fetchIsAuthenticatedFromSharedPref() {
        return sharedPreferences.getBoolean(StoreUserProvider.IS_AUTHENTICATED, false);
    }
}
