/*
 * Declares one static native method returning an int; its body must be supplied by native code.
 */
package app.tango.o;

public final class q {
    public static native int d();
}
