package app.tango.support;

import android.content.Context;

/**
 * One of the SDK's device checks: it answers {@code expected} when the check passes. It is done by the SDK's
 * native library, which is absent in this copy, so calling it fails at run time.
 */
public final class RuntimeCheck {
    public static native int perform(Context context, int expected);

    private RuntimeCheck() {
    }
}
