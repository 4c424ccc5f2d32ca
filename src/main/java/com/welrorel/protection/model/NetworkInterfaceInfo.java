package com.welrorel.protection.model;

import com.welrorel.protection.functional.Maybe;

/**
 * A network interface of the device: its hardware address, if any, its addresses and its MTU.
 */
public final class NetworkInterfaceInfo {
    public final Maybe<String> BuildConfig;
    public final Iterable<String> Protection;
    public final int $$b;

    public NetworkInterfaceInfo(Maybe<String> hardwareAddress, Iterable<String> addresses, int mtu) {
        this.BuildConfig = hardwareAddress;
        this.Protection = addresses;
        this.$$b = mtu;
    }
}
