/*
 * Supplies plain User objects to UserProvider by building one from a login response, or a
 * logged-out user when no response is given, and by loading the stored user as the User class.
 */
package com.fenrotor.digital.foundation.models.domain.account.user;

import com.fenrotor.digital.foundation.models.api.account.LoginResponse;
import com.fenrotor.digital.foundation.services.networking.ApiCaller;
import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.digital.foundation.util.ErrorState;
import com.fenrotor.digital.foundation.util.FileController;
import com.fenrotor.digital.foundation.util.UserToken;

import java.io.File;

import javax.inject.Singleton;

@Singleton
public class DefaultUserProvider extends UserProvider<User> {

    DefaultUserProvider(
            ErrorLogger errorLogger,
            ApiCaller apiCaller,
            File userFile,
            FileController fileController,
            UserToken userToken,
            ErrorState errorState) {
        super(errorLogger, apiCaller, userFile, fileController, userToken, errorState);
    }

    @Override
    protected User createUser(LoginResponse loginResponse, boolean isCineClubMember) {
        if (loginResponse == null) {
            return new User(null, "00000000-0000-0000-0000-000000000000", false);
        }

        String id = loginResponse.getUserProfileGuid();
        String token = loginResponse.getUserSessionToken();

        return new User(id, token, isCineClubMember);
    }

    @Override
    public User currentUser() {
        // Passes the concrete class so the base class can deserialize the stored file into it.
        return currentUser(User.class);
    }
}
