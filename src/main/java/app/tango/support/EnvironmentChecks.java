package app.tango.support;

import android.content.Context;

/**
 * Device checks that answer {@code expected} when they pass. They are done by the SDK's native library,
 * which is absent in this copy, so calling them fails at run time.
 */
public final class EnvironmentChecks {
    public static native int runContextCheck(Context context, int expected);

    public static native int runStandaloneCheck(int expected);

    public static native int runAppCheck(Context context, int expected);

    private EnvironmentChecks() {
    }
}
