package com.welrorel.protection.android;

import com.welrorel.protection.model.NetworkFailureException;
import com.welrorel.protection.model.ProtectionException;
import com.welrorel.protection.model.createDefaultErrorHandlerMap;

final class removeErrorHandler {
    static <T> T executeWithHandler(com.welrorel.protection.functional.removeErrorHandler<T, ProtectionException> transformer)
            throws NetworkFailureException, createDefaultErrorHandlerMap {
        int i = previousState + 81;
        currentState = i % 128;
        boolean odd = i % 2 != 0;
        T result;
        try {
            result = transformer.BuildConfig();
            if (odd) {
                ((removeErrorHandler) null).superHashCode();
            }
        } catch (createDefaultErrorHandlerMap | NetworkFailureException ex)
        {
            throw ex;
        } catch (ProtectionException ex) {
            // Any other protection failure is rewrapped with its details
            throw new createDefaultErrorHandlerMap(ex, ex.$$a, ex.ErrorHandler);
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
