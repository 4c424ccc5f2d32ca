package app.tango.internal;

public final class BlockCipherState {
    public static final Object lock = new Object();
    public static int counter = 0;
}
