package app.tango.internal;

public final class DecoderState {
    public static int firstCounter = 0;
    
    public static int secondCounter = 0;
    
    public static final Object lock = new Object();
}
