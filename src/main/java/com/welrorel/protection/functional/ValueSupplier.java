package com.welrorel.protection.functional;

public interface ValueSupplier<T> {

    /**
     * Return the resolved value.
     *
     * @return the resolved value. Can be {@code null}
     */
    T get();
}
