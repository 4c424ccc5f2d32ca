package com.welrorel.protection.model;

/**
 * A broadcast receiver registered in the app's process, by class name.
 */
public final class Receiver {
    public final String className;

    public Receiver(String className) {
        this.className = className;
    }
}
