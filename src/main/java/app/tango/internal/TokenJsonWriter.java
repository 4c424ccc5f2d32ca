package app.tango.internal;

import java.util.Collection;

public final class TokenJsonWriter {
    // Static step counters that steer the opaque branches below.
    private static int sequenceState;
    private static int stateIndex = 1;

    public static JsonList buildService(com.welrorel.protection.model.blockingGetToken apiConfig) {
        int current = stateIndex;
        int sum = (current ^ 0x78) + ((current & 0x78) << 1);
        int next = ((sum | 0xffffffff) << 1) - ~sum;
        sequenceState = next % 128;
        int parity = next % 2;
        JsonList service = JsonListBuilder.create().add(Integer.valueOf(apiConfig.ErrorHandler))
                .add(Integer.valueOf(apiConfig.$$b))
                .add(Integer.valueOf(FlagSet.newBuilder().setFlag(1, apiConfig.$$a).setFlag(2, apiConfig.Protection)
                .setFlag(4, apiConfig.BuildConfig).build().value)).append(apiConfig.getToken)
                .addNode(JsonRecordBuilder.create().put(apiConfig.blockingGetToken.entrySet()).build())
                .addNode((JsonList) apiConfig.handleToken.$$b(TokenJsonWriter::toHandlerList).$$a(JsonList::new))
                .append(apiConfig.protection.BuildConfig()).append(apiConfig.internalFailureToken).build();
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
        int sum = (exclusive & carry) + (exclusive | carry);
        sequenceState = sum % 128;
        JsonList service;
        if ((sum % 2 != 0 ? 0 : 1) != 0) {
            service = JsonListBuilder.create()
                    .addAll(com.welrorel.protection.functional.blockingGetToken.BuildConfig(AddedHandlerWriter::toService,
                    collection)).build();
        } else {
            service = JsonListBuilder.create()
                    .addAll(com.welrorel.protection.functional.blockingGetToken.BuildConfig(AddedHandlerWriter::toService,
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
