package com.welrorel.protection.model;

/**
 * The session token that may come with a {@link ProtectionInput}.
 */
public final class SessionToken {
    public final String value;

    public SessionToken(String value) {
        this.value = value;
    }
}
