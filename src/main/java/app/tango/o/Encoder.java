package app.tango.o;

import java.io.IOException;
import java.io.OutputStream;

public interface Encoder {
    int encode(byte[] buffer, int offset, int length, OutputStream out) throws IOException;
}
