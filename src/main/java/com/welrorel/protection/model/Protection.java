package com.welrorel.protection.model;

import com.welrorel.protection.functional.Try;
import com.welrorel.protection.functional.ValueSupplier;

/**
 * The pending results of the three context checks run for a token request.
 */
public final class Protection {
    public final ValueSupplier<Try<Boolean, Exception>> highAccuracyLocation;
    public final ValueSupplier<Try<Boolean, Exception>> customKeyListener;
    public final ValueSupplier<Try<Boolean, Exception>> keepInitCallbacks;

    public Protection(ValueSupplier<Try<Boolean, Exception>> highAccuracyLocation,
                      ValueSupplier<Try<Boolean, Exception>> customKeyListener,
                      ValueSupplier<Try<Boolean, Exception>> keepInitCallbacks) {
        this.highAccuracyLocation = highAccuracyLocation;
        this.customKeyListener = customKeyListener;
        this.keepInitCallbacks = keepInitCallbacks;
    }
}
