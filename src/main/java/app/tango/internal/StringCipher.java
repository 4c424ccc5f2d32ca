package app.tango.internal;

/**
 * Shared state of the string decoder; decoders synchronize on the lock while they use the fields.
 */
public final class StringCipher {
    public static final Object lock = new Object();
    public static int index;
    public static int position;

    // Expands the key and the seed into the working chars; it lives in the SDK's native library.
    public static native char[] decode(long key, char[] chars, int seed);

    private StringCipher() {
    }
}
