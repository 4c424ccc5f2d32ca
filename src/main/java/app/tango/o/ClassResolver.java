package app.tango.o;

/**
 * Looks up a class by its obfuscated id. Its body is not in this copy of the SDK: declared native,
 * like the SDK's other native calls, it fails at run time while the SDK's native library is absent.
 */
public final class ClassResolver {
    public static native Object resolve(int id, int offset, char key);

    private ClassResolver() {
    }
}
