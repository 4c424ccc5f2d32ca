package com.welrorel.protection.model;

/**
 * The id of a challenge.
 */
public final class ChallengeId {
    public final String value;

    public ChallengeId(String value) {
        this.value = value;
    }
}
