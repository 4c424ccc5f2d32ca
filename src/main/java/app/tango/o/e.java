/*
 * Declares one static native method that returns an int; its body is supplied through JNI.
 */
package app.tango.o;

public final class e {
    public static native int e();
}
