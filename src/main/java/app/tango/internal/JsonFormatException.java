package app.tango.internal;

/**
 * Thrown when JSON can't be read or written as expected.
 */
public class JsonFormatException extends RuntimeException {
    public JsonFormatException(String message) {
        super(message);
    }

    public JsonFormatException(Throwable cause) {
        super(cause);
    }
}
