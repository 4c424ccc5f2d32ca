package com.welrorel.protection.model;

/**
 * A challenge of the protection service: its id and the task to solve.
 */
public final class ErrorHandler {
    public final ChallengeId $$a;
    public final ChallengeTask ErrorHandler;

    public ErrorHandler(ChallengeId id, ChallengeTask task) {
        this.$$a = id;
        this.ErrorHandler = task;
    }
}
