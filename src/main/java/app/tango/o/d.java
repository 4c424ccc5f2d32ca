/*
 * Declares one synchronized native static method returning an int.
 */
package app.tango.o;

public final class d {
    public static synchronized native int c();
}
