package app.tango.o;

import android.content.Context;

/**
 * One of the SDK's context checks: it answers {@code expected} when the check passes. It is done by the SDK's
 * native library, which is absent in this copy, so calling it fails at run time.
 */
public final class EnvironmentGuard {
    public static native int check(Context context, int expected);

    private EnvironmentGuard() {
    }
}
