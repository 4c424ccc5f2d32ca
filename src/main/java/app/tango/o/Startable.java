package app.tango.o;

import com.welrorel.protection.functional.Maybe;

import java.util.concurrent.Future;

/**
 * A collector that starts gathering in the background and hands out its result when it is ready.
 */
public interface Startable {
    void start();

    Maybe<Future<ErrorHandlerConfig>> getResult();
}
