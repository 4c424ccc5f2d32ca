package app.tango.protection;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes the encoded reference manifest while it is read. The decoding is done by the SDK's native library,
 * which is absent in this copy, so reading fails at run time.
 */
final class DecodingInputStream extends FilterInputStream {
    private final int seed;
    private final int cipherD;
    private final short keyLength;
    private final int cipherA;
    private final int cipher1;

    DecodingInputStream(InputStream in, int seed, int cipherD, short keyLength, int cipherA, int cipher1) {
        super(in);
        this.seed = seed;
        this.cipherD = cipherD;
        this.keyLength = keyLength;
        this.cipherA = cipherA;
        this.cipher1 = cipher1;
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        return read(one, 0, 1) == -1 ? -1 : one[0] & 0xff;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int read = super.read(buffer, offset, length);
        if (read > 0) {
            decode(buffer, offset, read, seed, cipherD, keyLength, cipherA, cipher1);
        }
        return read;
    }

    private static native void decode(byte[] buffer, int offset, int length, int seed, int cipherD, short keyLength,
                                      int cipherA, int cipher1);
}
