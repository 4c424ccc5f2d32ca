package app.tango.o;

/**
 * Shared state of the string decoder; decoders synchronize on the lock while they use the fields.
 */
public final class StringDecoderState {
    public static final Object lock = new Object();
    public static int index;
    public static int length;

    private StringDecoderState() {
    }
}
