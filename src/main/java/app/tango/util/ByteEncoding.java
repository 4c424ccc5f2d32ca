package app.tango.util;

import app.tango.o.ByteStrings;
import app.tango.o.HexEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Writes bytes as text with {@link HexEncoder}, two characters a byte.
 */
public final class ByteEncoding {
    public static String encode(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 2);
        try {
            new HexEncoder().encode(data, 0, data.length, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return ByteStrings.toText(out.toByteArray());
    }

    private ByteEncoding() {
    }
}
