package app.tango.o;

public final class SharedCounters {
    public static int firstCounter = 0;
    
    public static int secondCounter = 0;
    
    public static final Object lock = new Object();
}
