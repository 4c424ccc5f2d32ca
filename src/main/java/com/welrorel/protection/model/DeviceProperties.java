package com.welrorel.protection.model;

import com.welrorel.protection.functional.Maybe;

import java.util.Collection;
import java.util.Map;

/**
 * The device part of a {@link DeviceReport}.
 */
public final class DeviceProperties {
    public final int screenWidth;
    public final int screenHeight;
    public final boolean customKeyListener;
    public final boolean keepInitCallbacks;
    public final boolean defaultMapper;
    public final Maybe<Collection<NetworkInterfaceInfo>> networkInterfaces;
    public final String protectionResult;
    public final Map<String, String> buildProperties;
    public final Maybe<String> container;
    public final String userAgent;

    public DeviceProperties(int screenWidth, int screenHeight, boolean customKeyListener, boolean keepInitCallbacks,
                            boolean defaultMapper, Maybe<Collection<NetworkInterfaceInfo>> networkInterfaces,
                            String protectionResult, Map<String, String> buildProperties, Maybe<String> container,
                            String userAgent) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.customKeyListener = customKeyListener;
        this.keepInitCallbacks = keepInitCallbacks;
        this.defaultMapper = defaultMapper;
        this.networkInterfaces = networkInterfaces;
        this.protectionResult = protectionResult;
        this.buildProperties = buildProperties;
        this.container = container;
        this.userAgent = userAgent;
    }
}
