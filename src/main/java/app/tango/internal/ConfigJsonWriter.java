/*
 * Serializes a ProtectionConfig into one positional JsonList holding, in order: a packed flag
 * integer, a nested list of entry digests, several text, integer and long fields, the receivers
 * record, the locale string and the mapped token record. Eight booleans are folded into one int
 * through FlagSet.Builder. The static counters move by fixed steps that keep sequenceState even
 * and stateIndex odd, so every parity check here takes the plain return path.
 */
package app.tango.internal;

import app.tango.o.TokenCertificates;

import com.welrorel.protection.functional.MappedIterable;
import com.welrorel.protection.functional.Maybe;
import com.welrorel.protection.functional.SafeFunction;
import com.welrorel.protection.model.ProtectionConfig;

import java.util.Collections;

public final class ConfigJsonWriter {
    // Static step counters that steer the opaque branches below.
    private static int sequenceState;
    private static int stateIndex = 1;

    public static JsonList buildService(ProtectionConfig configuration) {
        int step = stateIndex + 102 - 1;
        sequenceState = step % 128;
        int parity = step % 2;
        Maybe token = configuration.obfuscateCode.map((SafeFunction<TokenCertificates, JsonRecord>) RecordMapper::toRecord);
        // Each flag owns one bit, so setting order does not matter; for example, only firstFlag
        // and crashReporting true gives 1 | 4 = 5. Element positions follow this chain of calls,
        // so inserting a field shifts every later position.
        JsonList service = JsonListBuilder.create()
                .add(Integer.valueOf(FlagSet.newBuilder().setFlag(1, configuration.firstFlag).setFlag(128, configuration.eighthFlag).setFlag(2, configuration.secondFlag)
                .setFlag(4, configuration.crashReporting).setFlag(8, configuration.strictMode).setFlag(16, configuration.fifthFlag).setFlag(64, configuration.seventhFlag)
                .setFlag(32, configuration.sixthFlag).build().value))
                .addNode(JsonListBuilder.create().append((Iterable) configuration.entries.map(iterable -> {
            // The bitwise steps compute next = current + 17 through (x | k) * 2 - (x ^ k) = x + k.
            // With current 1 that is 17 * 2 - 16 = 18.
            int current = stateIndex;
            int common = current & 0x11;
            int doubled = (current ^ 0x11 | common) << 1;
            int negated = -((current | 0x11) & ~common);
            int next = ((doubled | negated) << 1) - (negated ^ doubled);
            sequenceState = next % 128;
            int nextParity = next % 2;
            // Each entry contributes only its digest string. An absent entries value falls back to
            // an empty set, giving an empty nested list.
            Iterable names = MappedIterable.map(entry -> {
                int entryStep = stateIndex + 46;
                // entryNext is entryStep - 1, since (x | -1) << 1 is -2 and -~x is x + 1.
                // stateIndex is odd, so entryNext is even and branch stays 15.
                int entryNext = ((entryStep | 0xffffffff) << 1) - ~entryStep;
                sequenceState = entryNext % 128;
                int branch = entryNext % 2 != 0 ? 12 : 15;
                String text = entry.digest;
                if (branch == 12) {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e2) {
                        throw e2;
                    }
                }
                int state = sequenceState;
                int stateCommon = state & 0x51;
                int stateMixed = state ^ 0x51 | stateCommon;
                // stateNext is state + 0x51. state is even, so stateNext is odd and the lambda
                // returns text directly.
                int stateNext = ((stateCommon | stateMixed) << 1) - (stateMixed ^ stateCommon);
                stateIndex = stateNext % 128;
                if ((stateNext % 2 == 0 ? 40 : 18) != 40) {
                    return text;
                }
                try {
                    ((ConfigJsonWriter) null).superHashCode();
                    return text;
                } catch (Throwable e2) {
                    throw e2;
                }
            }, iterable);
            int after = sequenceState;
            int afterCommon = after & 0x6d;
            int afterDoubled = (after ^ 0x6d | afterCommon) << 1;
            int afterNegated = -((after | 0x6d) & ~afterCommon);
            int afterNext = ((afterDoubled | afterNegated) << 1) - (afterNegated ^ afterDoubled);
            stateIndex = afterNext % 128;
            if ((afterNext % 2 == 0 ? 88 : 11) != 88) {
                return names;
            }
            try {
                int length = ((Object[]) null).length;
                return names;
            } catch (Throwable e1) {
                throw e1;
            }
        }).orElse(Collections.emptySet())).build()).append(configuration.firstText.rawValue())
                .add(Integer.valueOf(configuration.intValue)).append(configuration.secondText.rawValue())
                .addNode(ErrorHandlingMapper.toRecord(configuration.receivers))
                .add(configuration.integerValue.rawValue())
                .append(configuration.thirdText.rawValue())
                .add(configuration.longOne.rawValue())
                .add(configuration.longTwo.rawValue()).append(configuration.fourthText.rawValue())
                .append(configuration.locale.toString()).addNode((JsonRecord) token.rawValue())
                .build();
        int end = stateIndex;
        // endNext is end + 0x5d. end is odd, so endNext is even and service is returned; with
        // stateIndex 1, endNext is 94.
        int endNext = ((end ^ 0x5d | end & 0x5d) << 1) - (~end & 0x5d | end & ~0x5d);
        sequenceState = endNext % 128;
        if ((endNext % 2 != 0 ? 1 : 0) != 1) {
            return service;
        }
        try {
            int trap = 29 / 0;
            return service;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Calls Object.hashCode, since the class declares no override of its own.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
