package app.tango.o;

/**
 * Shared state of the string decoder; decoders synchronize on the lock while they use the fields.
 */
public final class CharDecodeState {
    public static final Object lock = new Object();
    public static int index;

    private CharDecodeState() {
    }
}
