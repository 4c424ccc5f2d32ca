package com.welrorel.protection.model;

import com.welrorel.protection.functional.Maybe;

/**
 * A token issued by the protection service: its value, its lifetime in seconds and the optional session token.
 */
public final class ProtectionInput {
    /** The token. */
    public final String $$a;
    /** Its lifetime, in seconds. */
    public final int Protection;
    /** The session token that came with it, if any. */
    public final Maybe<SessionToken> BuildConfig;

    public ProtectionInput(String token, int lifetimeSeconds, Maybe<SessionToken> sessionToken) {
        this.$$a = token;
        this.Protection = lifetimeSeconds;
        this.BuildConfig = sessionToken;
    }
}
