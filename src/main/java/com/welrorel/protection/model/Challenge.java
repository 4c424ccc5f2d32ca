package com.welrorel.protection.model;

/**
 * A challenge of the protection service: its id and the task to solve.
 */
public final class Challenge {
    public final ChallengeId id;
    public final ChallengeTask task;

    public Challenge(ChallengeId id, ChallengeTask task) {
        this.id = id;
        this.task = task;
    }
}
