package com.welrorel.protection.functional;

/**
 * Utility for invoking functions that may throw checked exceptions.
 */
public final class Unchecked {
    private static int pending;
    /**
     * pending is never assigned here and stays 0, so expr5 is 0 + 35 = 35 and flag is always true.
     */
    private static int counter = 1;
    /**
     * Returns the result of applying {@code function} to {@code data}.
     * Runtime exceptions are rethrown unchanged; any other exception is
     * wrapped as the cause of a {@link RuntimeException}.
     *
     * @param function the function to invoke
     * @param data the argument passed to {@code function}
     * @return the result of invoking {@code function} on {@code data}
     * @param <F> the argument type of {@code function}
     * @param <T> the result type of {@code function}
     * @param <E> the type of exception {@code function} may throw
     */
    public static <F, T, E extends Exception> T invoke(ThrowingFunction<? super F, T, E> function,
                                                       F data) {
        int expr5 = (pending ^ 36) + ((pending & 36) << 1) - 1;
        counter = expr5 % 128;
        boolean flag = expr5 % 2 != 0;
        // The catches cover function.apply and the code after it. An Error thrown by function is
        // not caught.
        try {
            if (flag) {
                return function.apply(data);
            }
            else {
                var returnVal = function.apply(data);
                try {
                    int a = 10;
                    Object[] object = null;
                    a /= object.length;
                    return returnVal;
                } catch (Exception e) {
                    throw e;
                }
            }
            // Runtime exceptions pass through unchanged
        } catch (RuntimeException e) {
            // This catch must stay ahead of the Exception catch. The reverse order does not
            // compile, and this order keeps unchecked exceptions from being wrapped.
            throw e;
            // Any other exception is wrapped
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }



}
