package app.tango.o;

public final class r {
    public static native int e();
}
