/*
 * Serializes DeviceProperties into one positional JsonList holding, in order: screen width and
 * height, a three-bit flag mask, the protection result, a record of build properties, a nested
 * list of network interfaces, and the container and user-agent strings. Each interface goes
 * through AddedHandlerWriter.toService. stateIndex is never assigned here, so the parity check it
 * feeds always goes the same way.
 */
package app.tango.internal;

import app.tango.common.PropertyMapBuilder;

import com.welrorel.protection.functional.MappedIterable;
import com.welrorel.protection.model.DeviceProperties;

import java.util.Collection;

public final class TokenJsonWriter {
    // Static step counters that steer the opaque branches below.
    private static int sequenceState;
    private static int stateIndex = 1;

    public static JsonList buildService(DeviceProperties apiConfig) {
        int current = stateIndex;
        int sum = (current ^ 0x78) + ((current & 0x78) << 1);
        int next = ((sum | 0xffffffff) << 1) - ~sum;
        sequenceState = next % 128;
        int parity = next % 2;
        // Bits 1, 2 and 4 hold customKeyListener, keepInitCallbacks and defaultMapper, so only the
        // first and last set gives 5. An absent interface collection becomes an empty nested
        // JsonList, so later positions do not shift.
        JsonList service = JsonListBuilder.create().add(Integer.valueOf(apiConfig.screenWidth))
                .add(Integer.valueOf(apiConfig.screenHeight))
                .add(Integer.valueOf(FlagSet.newBuilder().setFlag(1, apiConfig.customKeyListener).setFlag(2, apiConfig.keepInitCallbacks)
                .setFlag(4, apiConfig.defaultMapper).build().value)).append(apiConfig.protectionResult)
                .addNode(PropertyMapBuilder.create().putAllStrings(apiConfig.buildProperties.entrySet()).build())
                .addNode((JsonList) apiConfig.networkInterfaces.map(TokenJsonWriter::toHandlerList).orElseGet(JsonList::new))
                .append(apiConfig.container.rawValue()).append(apiConfig.userAgent).build();
        int after = stateIndex;
        int afterCommon = after & 7;
        int afterMixed = -(-(after ^ 7 | afterCommon));
        int afterSum = (afterCommon ^ afterMixed) + ((afterMixed & afterCommon) << 1);
        sequenceState = afterSum % 128;
        int afterParity = afterSum % 2;
        return service;
    }

    private static JsonList toHandlerList(Collection collection) {
        int current = stateIndex;
        int common = current & 0x33;
        int exclusive = (current | 0x33) & ~common;
        int carry = common << 1;
        // sum is current + 51. With stateIndex fixed at 1 that is 52, which is even, so the first
        // branch builds the list and the second is never taken.
        int sum = (exclusive & carry) + (exclusive | carry);
        sequenceState = sum % 128;
        JsonList service;
        if ((sum % 2 != 0 ? 0 : 1) != 0) {
            // An interface whose serialization throws JsonFormatException comes back from
            // toService as an empty list rather than ending the whole list.
            service = JsonListBuilder.create()
                    .addAll(MappedIterable.map(AddedHandlerWriter::toService,
                    collection)).build();
        } else {
            service = JsonListBuilder.create()
                    .addAll(MappedIterable.map(AddedHandlerWriter::toService,
                    collection)).build();
            try {
                ((TokenJsonWriter) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return service;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
