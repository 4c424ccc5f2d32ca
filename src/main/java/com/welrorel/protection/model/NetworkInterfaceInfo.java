package com.welrorel.protection.model;

import com.welrorel.protection.functional.Maybe;

/**
 * A network interface of the device: its hardware address, if any, its addresses and its MTU.
 */
public final class NetworkInterfaceInfo {
    public final Maybe<String> hardwareAddress;
    public final Iterable<String> addresses;
    public final int mtu;

    public NetworkInterfaceInfo(Maybe<String> hardwareAddress, Iterable<String> addresses, int mtu) {
        this.hardwareAddress = hardwareAddress;
        this.addresses = addresses;
        this.mtu = mtu;
    }
}
