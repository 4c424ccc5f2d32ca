package app.tango.o;

/**
 * The HTTP method of a {@link TokenRequest}: its name is the request method.
 */
public enum RequestType {
    GET,
    POST
}
