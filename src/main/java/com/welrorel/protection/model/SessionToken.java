package com.welrorel.protection.model;

/**
 * The session token that may come with a {@link ProtectionInput}.
 */
public final class SessionToken {
    public final String $$a;

    public SessionToken(String value) {
        this.$$a = value;
    }
}
