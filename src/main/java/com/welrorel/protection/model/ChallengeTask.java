package com.welrorel.protection.model;

/**
 * The task of a challenge.
 */
public final class ChallengeTask {
    public final String value;

    public ChallengeTask(String value) {
        this.value = value;
    }
}
