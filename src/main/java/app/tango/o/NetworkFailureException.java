package app.tango.o;

/**
 * Signals a network failure; wraps the underlying exception.
 */
public final class NetworkFailureException extends Exception {

    /**
     * Create an instance of this class.
     *
     * @param   cause   the underlying exception
     */
    NetworkFailureException(Exception cause) {
        // Keeps the original exception as the cause, reachable through getCause().
        super(cause);
    }
}
