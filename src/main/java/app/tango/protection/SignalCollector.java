package app.tango.protection;

import app.tango.o.ErrorHandlerConfig;

import com.welrorel.protection.functional.Maybe;

import java.util.Collections;

/**
 * Takes the sensor samples out of a sensor result.
 */
final class SignalCollector {
    static SignalData collect(Maybe<ErrorHandlerConfig> result) {
        return new SignalData(result.map(ErrorHandlerConfig::getErrors).orElse(Collections.emptyList()));
    }
}
