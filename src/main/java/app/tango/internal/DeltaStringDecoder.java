package app.tango.internal;

/**
 * Shared state of the string decoder; decoders synchronize on the lock while they use the fields.
 */
public final class DeltaStringDecoder {
    public static final Object lock = new Object();
    public static int position;
    public static int count;
    public static char current;
    public static char previous;

    private DeltaStringDecoder() {
    }
}
