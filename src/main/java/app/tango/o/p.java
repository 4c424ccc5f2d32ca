/*
 * Declares one static String-to-String method whose body comes from native code through JNI.
 */
package app.tango.o;

public final class p {
    public static native String e(String string);
}
