package app.tango.protection;

/**
 * Shared state of the string decoder; decoders synchronize on the lock while they use the fields.
 */
public final class ShiftDecoderState {
    public static final Object lock = new Object();
    public static int index;
    public static char current;
    public static int rotation;

    private ShiftDecoderState() {
    }
}
