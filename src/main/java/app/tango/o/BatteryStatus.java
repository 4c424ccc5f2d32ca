package app.tango.o;

/**
 * The battery level and whether the device is charging, as read by {@link BatteryStatusReader}.
 */
public final class BatteryStatus {
    public final int level;
    public final boolean charging;

    public BatteryStatus(int level, boolean charging) {
        this.level = level;
        this.charging = charging;
    }
}
