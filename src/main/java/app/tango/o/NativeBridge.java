/*
 * Declares a static native int method, b, implemented in native code.
 */
package app.tango.o;

public final class NativeBridge {

    public static native int b();
}
