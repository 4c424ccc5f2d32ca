package app.tango.internal;

import app.tango.o.ErrorHandlerConfig;
import app.tango.o.SensorCollector;

import com.welrorel.protection.functional.Maybe;

import java.util.concurrent.ExecutionException;

/**
 * Hands the result of the sensor collection to a token request, waiting for it if the collection still runs.
 */
public final class ContextInfoSource {
    private final SensorCollector collector;

    public ContextInfoSource(SensorCollector collector) {
        this.collector = collector;
    }

    /** The sensor result, or nothing if the collection has not started or failed. */
    public Maybe<ErrorHandlerConfig> current() {
        return collector.getResult().flatMap(future -> {
            try {
                return Maybe.ofNullable(future.get());
            } catch (ExecutionException e) {
                return Maybe.empty();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return Maybe.empty();
            }
        });
    }
}
