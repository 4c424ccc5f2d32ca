package app.tango.o;

/**
 * Loads the settings snapshot that goes with a sensor result.
 */
final class ConfigLoader {
    ConfigSource getSettings() {
        return new ConfigSource();
    }
}
