package com.welrorel.protection.functional;

/**
 * Represents an operation that accepts one argument and produces no result.
 *
 * @param <T> the type of the input to the operation
 */
public
interface Receiver<T> {

    /**
     * Processes {@code t}.
     *
     * @param t the input argument
     */
    void accept(T t);
}
