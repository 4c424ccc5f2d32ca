package com.welrorel.protection.model;

import com.welrorel.protection.functional.Maybe;

import java.io.IOException;

/**
 * The protection service could not be reached.
 */
public final class NetworkFailureException extends ProtectionException {
    public NetworkFailureException(IOException cause, long timestamp) {
        super(cause, timestamp, Maybe.empty());
    }
}
