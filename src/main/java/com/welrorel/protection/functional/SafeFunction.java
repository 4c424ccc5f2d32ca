package com.welrorel.protection.functional;

/**
 * Represents a function that accepts one argument and produces a result without throwing checked exceptions.
 *
 * @param <F> the type of the input to the function
 * @param <T> the type of results supplied by this function
 */
public interface SafeFunction<F, T> {
    /**
     * Applies this function to {@code f}.
     *
     * @param f the input
     */
    T apply(F f);
}
