package app.tango.o;

import java.io.IOException;
import java.io.OutputStream;

public interface BlockWriter {
    int write(byte[] buffer, int offset, int length, OutputStream out) throws IOException;
}
