package com.welrorel.protection.model;

import com.welrorel.protection.functional.Maybe;

/**
 * A token request, with the token held so far, if any.
 */
public final class HeldTokenRequest {
    public final Maybe<ProtectionInput> token;

    public HeldTokenRequest(Maybe<ProtectionInput> token) {
        this.token = token;
    }
}
