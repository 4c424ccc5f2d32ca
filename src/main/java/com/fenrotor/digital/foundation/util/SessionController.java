/*
 * Reads the current user's session token and user id through the wrapped UserToken on every call,
 * and exposes them only to subclasses.
 */
package com.fenrotor.digital.foundation.util;

public class SessionController {

    private final UserToken userToken;

    public SessionController(UserToken userToken){
        this.userToken = userToken;
    }

    protected String getUserSessionToken() { return userToken.getUserSessionToken(); }

    protected String getUserId() {
        return userToken.getUserId();
    }
}
