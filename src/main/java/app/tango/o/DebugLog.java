/*
 * Writes Android log messages tagged with the location of the code that called the logger. debug
 * and error both go through println, which gets its tag from callerTag; callerTag captures the
 * current stack and picks the first frame whose class is not DebugLog. Two static ints, flowState
 * and flowCheck, are rewritten with arithmetic reduced modulo 128 on each call and are shared by
 * all callers without synchronization.
 */
package app.tango.o;

import android.util.Log;

/**
 * Logging helper that tags each message with the caller's {@code class:method:line}.
 */
public final class DebugLog {

    // state of the control-flow checks
    private static int flowCheck;
    /**
     * Every method reads and overwrites these two fields, so their values depend on the order of
     * earlier calls. They never feed into the tag or the message.
     */
    private static int flowState = 1;

    /** Logs a message at {@link Log#DEBUG}. */
    public static void debug(String msg) {
        // The arithmetic around the log call only updates flowCheck; the message is passed to
        // println unchanged at Log.DEBUG priority.
        int state = flowState + 73;
        flowCheck = state % 128;
        int parity = state % 2;
        println(Log.DEBUG, msg);
        int current = flowState;
        int shared = current & 0x63;
        int rest = (current | 0x63) & ~shared;
        int twice = -(-(shared << 1));
        int next = ((rest | twice) << 1) - (rest ^ twice);
        flowCheck = next % 128;
        int nextParity = next % 2;
    }

    /** Logs a message at {@link Log#WARN}. */
    public static void error(String msg) {
        int state = flowState;
        int sum = (state ^ 0x29) + ((state & 0x29) << 1);
        flowCheck = sum % 128;
        int parity = sum % 2;
        // Despite the method name, the priority passed is Log.WARN, so a logcat filter set to
        // ERROR level will not show these messages.
        println(Log.WARN, msg);
        int next = flowCheck + 56 - 1;
        flowState = next % 128;
        if ((next % 2 == 0 ? 45 : 18) != 45) {
            return;
        }
        try {
            int zero = 47 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Both branches on the parity of sum make the same Log.println call, so the priority, tag and
     * message never depend on the flow state.
     */
    private static void println(int priority, String msg) {
        int state = flowCheck;
        int shared = state & 0x25;
        int twice = (state ^ 0x25 | shared) << 1;
        int minus = -((state | 0x25) & ~shared);
        int sum = (twice ^ minus) + ((minus & twice) << 1);
        flowState = sum % 128;
        if ((sum % 2 == 0 ? 53 : 9) != 53) {
            // callerTag runs from inside println, so the frames for callerTag, println and debug
            // or error all belong to DebugLog and are skipped when the tag is chosen.
            Log.println(priority, callerTag(), msg);
        } else {
            Log.println(priority, callerTag(), msg);
            try {
                ((DebugLog) null).baseHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int next = flowCheck + 45 - 1 - 0 - 1;
        flowState = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            try {
                int zero = 19 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * The {@code class:method:line} of the first frame outside {@link DebugLog}.
     */
    private static String callerTag() {
        // Throwing and catching a new Exception captures the current call stack, with callerTag
        // itself as the first element.
        try {
            throw new Exception();
        } catch (Exception e) {
            StackTraceElement[] frames = e.getStackTrace();
            for (StackTraceElement frame : frames) {
                int state = flowCheck;
                int shared = state & 0x73;
                int twice = (state ^ 0x73 | shared) << 1;
                int minus = -((state | 0x73) & ~shared);
                int sum = (twice & minus) + (minus | twice);
                flowState = sum % 128;
                int parity = sum % 2;
                if (!frame.getClassName().equals(DebugLog.class.getName())) {
                    // The ':' char is appended as a character after the String. getLineNumber is
                    // negative when line information is not available, and that value goes into
                    // the tag as it is.
                    String tag = frame.getClassName() + ':' + frame.getMethodName() + ':' + frame.getLineNumber();
                    int current = flowState;
                    int common = current & 0x21;
                    int either = current | 0x21;
                    int total = (common ^ either) + ((either & common) << 1);
                    flowCheck = total % 128;
                    if ((total % 2 != 0 ? 0 : 1) != 1) {
                        try {
                            int zero = 74 / 0;
                            return tag;
                        } catch (Throwable inner) {
                            throw inner;
                        }
                    }
                    return tag;
                }
                int after = flowCheck;
                int next = (after & 0x5f) + (after | 0x5f);
                flowState = next % 128;
                int nextParity = next % 2;
            }

            int state = flowCheck;
            int shared = state & 0x35;
            int twice = (state ^ 0x35 | shared) << 1;
            int minus = -((state | 0x35) & ~shared);
            int sum = (twice & minus) + (minus | twice);
            flowState = sum % 128;
            if ((sum % 2 == 0 ? 59 : 7) != 7) {
                try {
                    ((DebugLog) null).baseHashCode();
                    return "";
                } catch (Throwable inner) {
                    throw inner;
                }
            }
            // This is reached only when no frame outside DebugLog was found, and the caller then
            // logs with this fallback tag.
            return "";
        }
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
