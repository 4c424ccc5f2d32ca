package app.tango.support;

import android.os.SystemClock;

/**
 * The clock the SDK times its work with: milliseconds since boot.
 */
final class Clock {
    static Long now() {
        return SystemClock.elapsedRealtime();
    }

    private Clock() {
    }
}
