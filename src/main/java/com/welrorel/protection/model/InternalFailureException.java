package com.welrorel.protection.model;

import com.welrorel.protection.functional.Maybe;

/**
 * Any other failure to get a protection token.
 */
public final class InternalFailureException extends ProtectionException {
    public InternalFailureException(Exception cause, long timestamp) {
        this(cause, timestamp, Maybe.empty());
    }

    public InternalFailureException(Exception cause, long timestamp, Maybe<Long> retryDelay) {
        super(cause, timestamp, retryDelay);
    }
}
