package app.tango.protection;

import app.tango.o.BatteryStatus;

import com.welrorel.protection.functional.Maybe;

/**
 * The device state that goes with a sensor result: its battery status, when there is a result.
 */
public final class DeviceData {
    final Maybe<BatteryStatus> battery;

    DeviceData(Maybe<BatteryStatus> battery) {
        this.battery = battery;
    }
}
