/*
 * Serializes one network interface into a JsonList of three items in order: its hardware address,
 * a nested list of its addresses, and its MTU as an Integer. A JsonFormatException while building
 * yields an empty JsonList instead.
 */
package app.tango.internal;

final class AddedHandlerWriter {
    // Static step counters that steer the opaque branches below.
    private static int sequenceState = 1;
    private static int stateIndex;

    static JsonList toService(com.welrorel.protection.model.NetworkInterfaceInfo onSubscriberAddedEvent) {
        int step = stateIndex + 117 - 1 - 1;
        sequenceState = step % 128;
        int parity = step % 2;
        JsonList service;
        try {
            JsonListBuilder view = JsonListBuilder.create();
            view.append(onSubscriberAddedEvent.hardwareAddress.rawValue());
            service = view.addNode(JsonListBuilder.create().append(onSubscriberAddedEvent.addresses).build())
                    .add(Integer.valueOf(onSubscriberAddedEvent.mtu)).build();
        } catch (JsonFormatException e) {
            return new JsonList();
        }
        // stateIndex is only read in this class and stays 0, so after is always 103, which is odd,
        // and service is returned here.
        int after = stateIndex + 104 - 1;
        sequenceState = after % 128;
        if ((after % 2 == 0 ? 3 : 17) != 17) {
            try {
                int trap = 36 / 0;
                return service;
            } catch (Throwable e) {
                throw e;
            }
        }
        return service;
    }
}
