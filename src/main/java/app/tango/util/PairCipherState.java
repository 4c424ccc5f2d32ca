package app.tango.util;

/**
 * Shared state of the string decoder; decoders synchronize on the lock while they use the fields.
 */
public final class PairCipherState {
    public static final Object lock = new Object();
    public static int index;
    public static char first;
    public static char second;
    public static int firstRow;
    public static int firstColumn;
    public static int secondRow;
    public static int secondColumn;

    private PairCipherState() {
    }
}
