package app.tango.internal;

/**
 * Shared state of the string decoder; decoders synchronize on the lock while they use the fields.
 */
public final class CipherState {
    public static final Object lock = new Object();
    public static int index;
    public static char current;
    public static int rotation;
    public static char value;

    private CipherState() {
    }
}
