/*
 * Holds session data as immutable strings read through getters. The no-argument constructor fills
 * every field with an empty string, and the other constructor stores each value as given,
 * including null.
 */
package com.fenrotor.digital.foundation.models.api.connect;

import com.google.gson.annotations.SerializedName;

/**
 * After authentication, Connect returns a {@link ConnectSessionInfo} representing the session data needed to
 * login later without user interaction.
 *
 */
public class ConnectSessionInfo {

    @SerializedName("CineplexConnectId")
    private final String connectId;

    /**
     * Kept as a string; nothing here parses it as a time.
     */
    @SerializedName("CineplexTokenExpiry")
    private final String tokenExpiry;

    @SerializedName("Email")
    private final String email;

    @SerializedName("FirstName")
    private final String firstName;

    @SerializedName("LastName")
    private final String lastName;

    /**
     * Language is a free string here, unlike the LanguageType enum used in requests.
     */
    @SerializedName("Language")
    private final String language;

    @SerializedName("Login")
    private final String login;

    @SerializedName("SessionId")
    private final String sessionId;

    /**
     * Gives an empty session, so the getters return empty strings rather than null when nothing is
     * stored.
     */
    public ConnectSessionInfo() {
        this.connectId = "";
        this.tokenExpiry = "";
        this.email = "";
        this.firstName = "";
        this.lastName = "";
        this.language = "";
        this.login = "";
        this.sessionId = "";
    }

    /**
     * Argument order must match the parameter list; every argument is a string, so swapped values
     * still compile.
     */
    public ConnectSessionInfo(String connectId, String tokenExpiry, String email, String firstName, String lastName, String language, String login, String sessionId) {
        this.connectId = connectId;
        this.tokenExpiry = tokenExpiry;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.language = language;
        this.login = login;
        this.sessionId = sessionId;
    }

    public String getConnectId() {
        return connectId;
    }

    public String getTokenExpiry() {
        return tokenExpiry;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() { return firstName; }

    public String getLanguage() {
        return language;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLogin() {
        return login;
    }

    public String getSessionId() {
        return sessionId;
    }
}
