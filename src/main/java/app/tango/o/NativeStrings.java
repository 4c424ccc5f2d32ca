/*
 * Declares a static native method, e, that takes a String and a String array and returns a String.
 */
package app.tango.o;

public final class NativeStrings {

    public static native String e(String msg, String[] args);
}
