package com.welrorel.protection.functional;

/**
 * Represents a two-arity function that produces results.
 *
 * @param <A>  the type of the first argument to the function
 * @param <B>  the type of the second argument to the function
 * @param <R>  the type of results supplied by this function
 */
public interface BinaryFunction<A, B, R> {
    /**
     * Applies this function to {@code a} and {@code b}.
     *
     * @param a the first input
     * @param b the second input
     */
    R apply(A a, B b);
}
