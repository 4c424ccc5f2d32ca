package app.tango.o;

/**
 * Encodes the token cache's values. The codec's table was emptied in this copy and its arithmetic is done by
 * the SDK's native library, which is absent, so using it fails at run time.
 */
final class TokenCodec {
    static String[] tokens = {};

    static native int modularExp(int value);

    static native int unpack(long packed);

    private TokenCodec() {
    }
}
