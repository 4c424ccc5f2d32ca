package app.tango.common;

/**
 * A JSON value that can be nested in a record or a list: a record or a list.
 */
public interface PropertyValue {
}
