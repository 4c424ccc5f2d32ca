package com.welrorel.protection.model;

/**
 * The task of a challenge.
 */
public final class lambda$createDefaultErrorHandlerMap$6 {
    public final String $$a;

    public lambda$createDefaultErrorHandlerMap$6(String value) {
        this.$$a = value;
    }
}
