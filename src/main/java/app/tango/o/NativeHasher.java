/*
 * Declares a static native method, b, that maps a String to a long.
 */
package app.tango.o;

public final class NativeHasher {

    public static native long b(String symbol);
}
