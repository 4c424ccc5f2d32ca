package app.tango.internal;

/**
 * Shared state of the string decoder; decoders synchronize on the lock while they use the fields.
 */
public final class KeyedCharDecoder {
    public static final Object LOCK = new Object();
    public static int readCount;
    public static int writeCount;

    // Expands the key and the seed into the working chars; it lives in the SDK's native library.
    public static native char[] decodeChars(long key, char[] chars, int seed);

    private KeyedCharDecoder() {
    }
}
