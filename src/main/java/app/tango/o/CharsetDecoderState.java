package app.tango.o;

/**
 * Shared state of the string decoder; decoders synchronize on the lock while they use the fields.
 */
public final class CharsetDecoderState {
    public static final Object LOCK = new Object();
    public static int decodeIndex;
    public static int decodePointer;
    public static char currentChar;
    public static char previousChar;

    private CharsetDecoderState() {
    }
}
