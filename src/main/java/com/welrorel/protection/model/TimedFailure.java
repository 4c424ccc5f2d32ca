package com.welrorel.protection.model;

import com.welrorel.protection.functional.Try;

/**
 * Turns a failure into a timed result that stays as it is for the failure's retry delay.
 */
public final class TimedFailure {
    public static Timed<Try<ProtectionInput, ProtectionException>> of(ProtectionException error) {
        return new Timed<>(Try.failure(error), error.timestamp, error.retryDelay.orElse(0L));
    }

    private TimedFailure() {
    }
}
