/*
 * Runs a Try and returns its value, narrowing every ProtectionException to the two checked types
 * callers declare. InternalFailureException and NetworkFailureException are rethrown unchanged.
 * Any other ProtectionException is wrapped in an InternalFailureException that keeps its timestamp
 * and retryDelay.
 */
package com.welrorel.protection.android;

import com.welrorel.protection.functional.Try;
import com.welrorel.protection.model.InternalFailureException;
import com.welrorel.protection.model.NetworkFailureException;
import com.welrorel.protection.model.ProtectionException;

final class TryUnwrapper {
    static <T> T executeWithHandler(Try<T, ProtectionException> transformer)
            throws NetworkFailureException, InternalFailureException {
        int i = previousState + 81;
        currentState = i % 128;
        boolean odd = i % 2 != 0;
        T result;
        try {
            result = transformer.get();
            if (odd) {
                ((TryUnwrapper) null).superHashCode();
            }
        } catch (InternalFailureException | NetworkFailureException ex)
        {
            // These are caught before the general ProtectionException clause so they keep their
            // own type.
            throw ex;
        } catch (ProtectionException ex) {
            // Any other protection failure is rewrapped with its details
            throw new InternalFailureException(ex, ex.timestamp, ex.retryDelay);
        }
        int j = previousState + 23;
        currentState = j % 128;
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
    private static int previousState = 1;
    private static int currentState;

}
