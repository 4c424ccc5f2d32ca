package app.tango.protection;

import app.tango.o.ErrorHandlerConfig;

import com.welrorel.protection.functional.Maybe;

/**
 * Takes the device state out of a sensor result.
 */
final class DeviceDataCollector {
    DeviceData collect(Maybe<ErrorHandlerConfig> result) {
        return new DeviceData(result.map(ErrorHandlerConfig::getHandlerMap));
    }
}
