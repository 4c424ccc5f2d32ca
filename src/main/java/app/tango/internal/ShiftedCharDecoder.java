package app.tango.internal;

/**
 * Shared state of the string decoder; decoders synchronize on the lock while they use the fields.
 */
public final class ShiftedCharDecoder {
    public static final Object LOCK = new Object();
    public static int index;

    private ShiftedCharDecoder() {
    }
}
