package app.tango.o;

/**
 * Base of the SDK's native-backed caches.
 */
public class BaseCache {
}
