package com.welrorel.protection.model;

/**
 * The id of a challenge.
 */
public final class lambda$protection$1 {
    public final String $$a;

    public lambda$protection$1(String value) {
        this.$$a = value;
    }
}
