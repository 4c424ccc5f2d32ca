package com.welrorel.protection.android;

import app.tango.util.ByteEncoding;

import com.welrorel.protection.functional.Maybe;
import com.welrorel.protection.model.NetworkInterfaceInfo;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Lists the device's network interfaces.
 */
final class NetworkSource {
    static Collection<NetworkInterfaceInfo> read() throws SocketException {
        List<NetworkInterfaceInfo> interfaces = new ArrayList<>();
        for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            List<String> addresses = new ArrayList<>();
            for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                addresses.add(address.getHostAddress());
            }
            interfaces.add(new NetworkInterfaceInfo(Maybe.ofNullable(networkInterface.getHardwareAddress()).map(ByteEncoding::encode),
                    addresses, networkInterface.getMTU()));
        }
        return interfaces;
    }

    private NetworkSource() {
    }
}
