package app.tango.internal;

/**
 * Shared state of the string decoder; decoders synchronize on the lock while they use the fields.
 */
public final class CharDecoderState {
    public static final Object lock = new Object();
    public static int index;
    public static char current;
    public static int shift;

    private CharDecoderState() {
    }
}
