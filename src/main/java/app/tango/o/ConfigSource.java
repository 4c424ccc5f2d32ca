package app.tango.o;

/**
 * The settings snapshot that goes with a sensor result. What the SDK records in it is not in this copy.
 */
public final class ConfigSource {
}
