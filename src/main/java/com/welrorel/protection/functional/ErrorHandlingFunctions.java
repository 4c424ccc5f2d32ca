package com.welrorel.protection.functional;

import java.util.concurrent.Callable;

/**
 * Turns calls that may throw into calls returning a {@link Try}: an exception of the handled class
 * becomes the failure of the {@link Try}, runtime exceptions pass through unchanged, and any other
 * exception is wrapped in a {@link RuntimeException}.
 */
public final class ErrorHandlingFunctions {

    /**
     * Returns a supplier calling {@code supplier} and holding its result or its exception of class {@code handled}.
     */
    public static <T, E extends Exception> ValueSupplier<Try<T, E>> guardSupplier(Callable<T> supplier, Class<? extends E> handled) {
        return () -> {
            try {
                return Try.success(supplier.call());
            } catch (Exception e) {
                return failure(e, handled);
            }
        };
    }

    /**
     * Returns a function applying {@code function} and holding its result or its exception of class {@code handled}.
     */
    public static <F, T, E extends Exception> SafeFunction<F, Try<T, E>> guardFunction(
            ThrowingFunction<? super F, T, ? extends Exception> function, Class<? extends E> handled) {
        return f -> {
            try {
                return Try.success(function.apply(f));
            } catch (Exception e) {
                return failure(e, handled);
            }
        };
    }

    /**
     * Returns a function applying {@code function} and holding its result or its exception of class {@code handled}.
     */
    public static <A, B, T, E extends Exception> BinaryFunction<A, B, Try<T, E>> guardBiFunction(
            ThrowingBinaryFunction<? super A, ? super B, T, ? extends Exception> function, Class<? extends E> handled) {
        return (a, b) -> {
            try {
                return Try.success(function.apply(a, b));
            } catch (Exception e) {
                return failure(e, handled);
            }
        };
    }

    @SuppressWarnings("unchecked")
    private static <T, E extends Exception> Try<T, E> failure(Exception e, Class<? extends E> handled) {
        if (handled.isInstance(e)) {
            return Try.failure((E) e);
        }
        if (e instanceof RuntimeException) {
            throw (RuntimeException) e;
        }
        throw new RuntimeException(e);
    }
}
