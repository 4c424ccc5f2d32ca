package com.welrorel.protection.model;

/**
 * The tag that marks the SDK's request bodies.
 */
public final class RequestTag {
    public final String $$a;

    public RequestTag(String tag) {
        this.$$a = tag;
    }
}
