package app.tango.internal;

/**
 * Shared state of the string decoder; decoders synchronize on the lock while they use the fields.
 */
public final class TableCipherState {
    public static final Object staticLock = new Object();
    public static int index;
    public static int keyIndex;

    private TableCipherState() {
    }
}
