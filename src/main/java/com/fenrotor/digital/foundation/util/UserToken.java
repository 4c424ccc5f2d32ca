/*
 * Saves and reads the user id and session token in SharedPreferences under two fixed keys, so
 * every holder of the same preferences sees one shared session.
 */
package com.fenrotor.digital.foundation.util;

import android.content.SharedPreferences;

public class UserToken {

    public static final String USER_ID_KEY = "UserId";
    public static final String USER_TOKEN_KEY = "UserToken";

    private SharedPreferences sharedPreferences;

    public UserToken(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public void setUserSession(String userId, String token) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(USER_ID_KEY, userId);
        editor.putString(USER_TOKEN_KEY, token);
        // commit writes synchronously, so reads made right after this call see both new values
        // together.
        editor.commit();
    }

    public String getUserSessionToken() {
        // Returns a fixed default string, not null, when no token has been stored.
        return sharedPreferences.getString(USER_TOKEN_KEY, "00000000-0000-0000-0000-000000000000");
    }

    public String getUserId() {
        // Null when no user id has been stored.
        return sharedPreferences.getString(USER_ID_KEY, null);
    }
}
