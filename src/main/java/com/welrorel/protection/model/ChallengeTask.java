package com.welrorel.protection.model;

/**
 * The task of a challenge.
 */
public final class ChallengeTask {
    public final String $$a;

    public ChallengeTask(String value) {
        this.$$a = value;
    }
}
