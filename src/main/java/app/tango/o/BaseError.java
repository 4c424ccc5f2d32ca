package app.tango.o;

/**
 * Base of the SDK's checked errors.
 */
public class BaseError extends Exception {
    public BaseError() {
        super();
    }

    public BaseError(String detailMessage) {
        super(detailMessage);
    }
}
