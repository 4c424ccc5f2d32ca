package app.tango.o;

/**
 * Shared state of the string decoder; decoders synchronize on the lock while they use the fields.
 */
public final class DecodeState {
    public static final Object lock = new Object();
    public static int index;
    public static int length;
    public static int position;
    public static int count;
    public static char current;
    public static char previous;

    private DecodeState() {
    }
}
