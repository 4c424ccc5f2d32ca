package app.tango.protection;

import app.tango.o.BatteryStatus;
import app.tango.internal.JsonList;
import app.tango.internal.JsonListBuilder;

/**
 * The JSON form of the device state: the battery level and whether it charges, when known.
 */
final class HandlerValue {
    final JsonList value;

    private HandlerValue(JsonList value) {
        this.value = value;
    }

    static HandlerValue of(DeviceData data) {
        JsonListBuilder builder = JsonListBuilder.create();
        data.battery.ifPresent(battery -> builder.add(Integer.valueOf(battery.level))
                .add(Integer.valueOf(battery.charging ? 1 : 0)));
        return new HandlerValue(builder.build());
    }
}
