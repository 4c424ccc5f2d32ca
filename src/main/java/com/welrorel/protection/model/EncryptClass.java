package com.welrorel.protection.model;

/**
 * A request payload, encrypted for the protection service.
 *
 * @param <T> the type of what was encrypted
 */
public final class EncryptClass<T> {
    public final String encrypted;

    public EncryptClass(String encrypted) {
        this.encrypted = encrypted;
    }
}
