package app.tango.internal;

/**
 * Shared state of the string decoder; decoders synchronize on the lock while they use the fields.
 */
public final class XorStringDecoder {
    public static final Object lock = new Object();
    public static int position;
    public static int key;

    private XorStringDecoder() {
    }
}
