package app.tango.internal;

/**
 * Shared state of the string decoder; decoders synchronize on the lock while they use the fields.
 */
public final class KeyedStringDecoder {
    public static final Object lock = new Object();
    public static int position;
    public static int step;

    // Expands the key and the seed into the working chars; it lives in the SDK's native library.
    public static native char[] unpack(long key, char[] chars, int seed);

    private KeyedStringDecoder() {
    }
}
