/*
 * Adds no behaviour to BaseError; each constructor forwards to its matching parent constructor.
 */
package app.tango.o;

public class MessageError extends BaseError {
    public MessageError() {
        super();
    }

    public MessageError(String detailMessage) {
        super(detailMessage);
    }
}
