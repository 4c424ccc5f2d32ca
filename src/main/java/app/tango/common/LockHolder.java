package app.tango.common;

public final class LockHolder {
    public static final Object lock = new Object();
    public static int counter = 0;
}
