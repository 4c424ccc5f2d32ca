package com.welrorel.protection.functional;

/**
 * Represents a two-arity function that produces results.
 *
 * @param <A>  the type of the first argument to the function
 * @param <B>  the type of the second argument to the function
 * @param <R>  the type of results supplied by this function
 * @param <E> the exceptions thrown by the function
 */
public interface ThrowingBinaryFunction<A, B, R, E extends Exception> {

    /**
     * Applies this function to {@code a} and {@code b}.
     *
     * @param a the first input
     * @param b the second input
     */
    R apply(A a, B b) throws E;
}
