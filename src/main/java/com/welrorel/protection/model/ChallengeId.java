package com.welrorel.protection.model;

/**
 * The id of a challenge.
 */
public final class ChallengeId {
    public final String $$a;

    public ChallengeId(String value) {
        this.$$a = value;
    }
}
