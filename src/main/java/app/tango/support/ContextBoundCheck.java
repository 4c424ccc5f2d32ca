package app.tango.support;

import android.content.Context;

/**
 * A device check bound to a context: it answers {@code expected} when it passes. It is done by the SDK's
 * native library, which is absent in this copy, so calling it fails at run time.
 */
public final class ContextBoundCheck {
    private final Context context;

    public ContextBoundCheck(Context context) {
        this.context = context;
    }

    public int evaluate(int expected) {
        return check(context, expected);
    }

    private static native int check(Context context, int expected);
}
