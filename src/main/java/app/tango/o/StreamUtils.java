/*
 * Reads an InputStream to its end and returns its characters as one String, decoded with
 * SdkCharset.charset.
 */
package app.tango.o;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

/** Reads a stream fully into a String. */
public final class StreamUtils {

    // state of the control-flow checks
    private static int flowState = 1;
    private static int flowCheck;

    public static String readAll(InputStream input) throws IOException {
        Writer writer = new StringWriter();
        // The stream is wrapped but never closed here, so the caller keeps ownership of it. Any
        // IOException from reading propagates.
        Reader reader = new InputStreamReader(input, SdkCharset.charset);
        // Each read fills at most 4096 chars of this reused buffer.
        char[] buffer = new char[4096];
        int seed = flowState + 92;
        int enabled = 1;
        int step = ((seed | 0xffffffff) << 1) - ~seed;
        flowCheck = step % 128;
        int parity = step % 2;
        int read;
        while (true) {
            read = reader.read(buffer);
            // The loop ends only when read returns -1 at end of stream, so an empty stream yields
            // an empty string.
            if ((read != -1 ? 78 : 60) != 78) {
                String text = writer.toString();
                int state = flowCheck;
                int next = ((state | 0x39) << 1) - (state ^ 0x39);
                flowState = next % 128;
                if ((next % 2 != 0 ? 0 : enabled) != 0) {
                    try {
                        int length = ((Object[]) null).length;
                        return text;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return text;
            }
            int state = flowState;
            int shared = state & 0x77;
            int next = shared + (state ^ 0x77 | shared);
            flowCheck = next % 128;
            if (next % 2 != 0) {}
            // Only the first read chars are valid in the buffer. For example, a 10000-char stream
            // is copied as 4096, 4096, then 1808.
            writer.write(buffer, 0, read);
        }
    }
}
