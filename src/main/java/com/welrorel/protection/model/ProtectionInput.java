package com.welrorel.protection.model;

import com.welrorel.protection.functional.Maybe;

/**
 * A token issued by the protection service: its value, its lifetime in seconds and the optional session token.
 */
public final class ProtectionInput {
    /** The token. */
    public final String token;
    /** Its lifetime, in seconds. */
    public final int lifetimeSeconds;
    /** The session token that came with it, if any. */
    public final Maybe<SessionToken> sessionToken;

    public ProtectionInput(String token, int lifetimeSeconds, Maybe<SessionToken> sessionToken) {
        this.token = token;
        this.lifetimeSeconds = lifetimeSeconds;
        this.sessionToken = sessionToken;
    }
}
