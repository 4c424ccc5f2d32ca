package com.welrorel.protection.model;

/**
 * The session token that may come with a {@link ProtectionInput}.
 */
public final class handleToken {
    public final String $$a;

    public handleToken(String value) {
        this.$$a = value;
    }
}
