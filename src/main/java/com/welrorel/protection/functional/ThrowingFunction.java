package com.welrorel.protection.functional;

/**
 * Represents a function that accepts one argument and produces a result.
 *
 * @param <F> the type of the input to the function
 * @param <T> the type of results supplied by this function
 * @param <E> the exceptions thrown by the function
 */
public interface ThrowingFunction<F, T, E extends Exception> {
    /**
     * Applies this function to {@code f}.
     *
     * @param f the input
     */
    T apply(F f) throws E;
}
