package com.welrorel.protection.model;

import com.welrorel.protection.functional.Maybe;

/**
 * A failure to get a protection token, with the time it happened and how long to wait before retrying, if known.
 */
public class ProtectionException extends Exception {
    public final long timestamp;
    public final Maybe<Long> retryDelay;

    public ProtectionException(Exception cause, long timestamp, Maybe<Long> retryDelay) {
        super(cause);
        this.timestamp = timestamp;
        this.retryDelay = retryDelay;
    }
}
