package com.welrorel.protection.model;

/**
 * The digest of one of the app's signing certificates, as text.
 */
public final class SignatureDigest {
    public final String $$a;

    public SignatureDigest(String digest) {
        this.$$a = digest;
    }
}
