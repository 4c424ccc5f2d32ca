package com.welrorel.protection.model;

/**
 * What the device tells about itself for a token request.
 */
public final class DeviceReport {
    public final DeviceProperties properties;
    public final ProtectionConfig settings;

    public DeviceReport(DeviceProperties properties, ProtectionConfig settings) {
        this.properties = properties;
        this.settings = settings;
    }
}
