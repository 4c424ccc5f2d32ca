package app.tango.o;

import android.content.Context;

/**
 * The token cache's slots, kept by the SDK's native library, which is absent in this copy: using them fails at
 * run time.
 */
final class CacheSlots {
    static native TokenPair resolveCacheSlot(Context context, int value);

    private CacheSlots() {
    }
}
