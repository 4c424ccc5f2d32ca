/*
 * Holds a list of SampleBuffer entries, a ConfigSource and a BatteryStatus set in the constructor.
 * Each getter also advances static counters shared by all instances, adding a constant modulo 128,
 * and picks a branch by the result's parity; both branches return the same field.
 */
package app.tango.o;

import java.util.List;

public final class ErrorHandlerConfig {
    /**
     * Starts at 1; written by getErrors and getListener, read by getHandlerMap.
     */
    private static int stateCounter = 1;
    private static int lastState;
    private final List<SampleBuffer> errors;
    private final ConfigSource listener;
    private final BatteryStatus handlerMap;

    public ErrorHandlerConfig(List<SampleBuffer> list, ConfigSource configSource, BatteryStatus errorHandlerMap) {
        this.errors = list;
        this.listener = configSource;
        this.handlerMap = errorHandlerMap;
    }

    public final List<SampleBuffer> getErrors() {
        int i = lastState;
        // Equals lastState + 71: from 0, stateCounter becomes 71, odd, so the else branch runs.
        int i1 = (i & 0x47) + (i | 0x47);
        stateCounter = i1 % 128;
        List<SampleBuffer> list;
        if ((i1 % 2 == 0 ? 1 : 0) != 0) {
            list = this.errors;
            try {
                ((ErrorHandlerConfig) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            list = this.errors;
        }
        int i2 = lastState;
        int i3 = (i2 ^ 0x2f) + ((i2 & 0x2f) << 1);
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
        return list;
    }

    public final ConfigSource getListener() {
        int i = lastState;
        int i1 = (i & 0x18) + (i | 0x18);
        // Reduces to i1 - 1, so i2 is lastState + 23; from 0 that is 23, odd, giving i3 0.
        int i2 = ((i1 | 0xffffffff) << 1) - ~i1;
        stateCounter = i2 % 128;
        int i3 = i2 % 2 != 0 ? 0 : 1;
        ConfigSource source = this.listener;
        if (i3 != 0) {
            try {
                int i4 = 89 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        return source;
    }

    public final BatteryStatus getHandlerMap() {
        int i = stateCounter;
        int i1 = i & 0xb;
        int i2 = i ^ 0xb | i1;
        // Equals stateCounter + 11: from 1 it is 12, even, selecting the else branch.
        int i3 = (i1 ^ i2) + ((i1 & i2) << 1);
        lastState = i3 % 128;
        BatteryStatus errorHandlerMap;
        if ((i3 % 2 != 0 ? 35 : 16) != 16) {
            errorHandlerMap = this.handlerMap;
            try {
                int i4 = 48 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            errorHandlerMap = this.handlerMap;
        }
        // Overwrites lastState with stateCounter + 3, e.g. 4 from 1.
        int i4 = (i ^ 3) + ((i & 3) << 1);
        lastState = i4 % 128;
        int i5 = i4 % 2;
        return errorHandlerMap;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
