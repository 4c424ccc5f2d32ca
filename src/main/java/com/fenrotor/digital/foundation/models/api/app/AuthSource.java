package com.fenrotor.digital.foundation.models.api.app;

/**
 * Each source maps to a fixed code from 1 to 5, separate from the enum ordinal, which starts at 0.
 */
public enum AuthSource {
    CONNECT(1),
    FACEBOOK(2),
    TWITTER(3),
    MICROSOFT(4),
    GOOGLE(5);

    private final int code;

    public int getCode() {
        return code;
    }

    AuthSource(int code) {
        this.code = code;
    }
}
