/*
 * getOrdinal returns 1 for ENGLISH and 2 for FRENCH, unlike the built-in ordinal() values 0 and 1.
 */
package com.fenrotor.digital.foundation.models.api.app;

public enum LanguageType {
    ENGLISH(1),
    FRENCH(2);

    private final int ordinal;

    LanguageType(int ordinal) {
        this.ordinal = ordinal;
    }

    public int getOrdinal() {
        return ordinal;
    }
}
