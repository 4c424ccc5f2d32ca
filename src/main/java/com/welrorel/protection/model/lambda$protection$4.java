package com.welrorel.protection.model;

import com.welrorel.protection.functional.Maybe;

/**
 * A token request, with the token held so far, if any.
 */
public final class lambda$protection$4 {
    public final Maybe<ProtectionInput> BuildConfig;

    public lambda$protection$4(Maybe<ProtectionInput> token) {
        this.BuildConfig = token;
    }
}
