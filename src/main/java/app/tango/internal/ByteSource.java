package app.tango.internal;

/**
 * A source of bytes.
 */
public interface ByteSource {
    byte[] getBytes();
}
