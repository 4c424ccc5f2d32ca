package com.welrorel.protection.model;

import app.tango.internal.ImpersonationKey;

/**
 * Asks the service for tokens on behalf of another app, named by its key.
 */
public final class Impersonation {
    public final String key;

    public Impersonation(ImpersonationKey key) {
        this.key = key.value;
    }
}
