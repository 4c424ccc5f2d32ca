package com.welrorel.protection.model;

/**
 * The tag that marks the SDK's request bodies.
 */
public final class RequestTag {
    public final String tag;

    public RequestTag(String tag) {
        this.tag = tag;
    }
}
