package com.welrorel.protection.model;

/**
 * The digest of one of the app's signing certificates, as text.
 */
public final class SignatureDigest {
    public final String digest;

    public SignatureDigest(String digest) {
        this.digest = digest;
    }
}
