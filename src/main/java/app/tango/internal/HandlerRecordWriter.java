/*
 * Builds a JsonRecord from a request tag and, when present, the held token, each stored under a
 * key name produced by decryptString. decryptString passes decryptKey and a seed to
 * KeyedCharDecoder.decodeChars and then unmixes the result. The static counters here only record
 * parities and gate no branch.
 */
package app.tango.internal;

import android.text.TextUtils;

import app.tango.common.PropertyMapBuilder;

import com.welrorel.protection.model.RequestTag;

public final class HandlerRecordWriter {
    // Static step counters that steer the opaque branches below.
    private static int sequenceState;
    private static int stateIndex = 1;
    public static long decryptKey = -842574893460673961L;

    public static JsonRecord buildServiceName(RequestTag onSubscriberException,
            com.welrorel.protection.model.HeldTokenRequest onSubscriberExceptionListener) {
        int step = stateIndex + 97;
        sequenceState = step % 128;
        int parity = step % 2;
        PropertyMapBuilder builder = PropertyMapBuilder.create();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // cpuSign reduces the CPU time to -1, 0 or 1, and that sign is the seed given to
        // decryptString.
        int cpuSign = elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1;
        Object[] decrypted = new Object[1];
        decryptString("",
                cpuSign, decrypted);
        PropertyMapBuilder keyed = builder.putString(((String) decrypted[0]).intern(), onSubscriberException.tag);
        // A second entry is added only when the token is present, through the same builder that
        // holds the tag.
        onSubscriberExceptionListener.token.ifPresent(item -> {
            int itemStep = sequenceState + 49;
            stateIndex = itemStep % 128;
            int itemParity = itemStep % 2;
            int itemSeed = TextUtils.getOffsetBefore("", 0) + 1;
            Object[] itemKey = new Object[1];
            decryptString("", itemSeed, itemKey);
            keyed.putString(((String) itemKey[0]).intern(), item.token);
            int afterStep = stateIndex + 43;
            sequenceState = afterStep % 128;
            int afterParity = afterStep % 2;
        });
        JsonRecord name = keyed.build();
        int endStep = stateIndex + 23;
        sequenceState = endStep % 128;
        int endParity = endStep % 2;
        return name;
    }

    // Decodes with the key, then unmixes every char after the 4-char header against that header.
    private static void decryptString(String str, int seed, Object[] out) {
        char[] chars = str != null ? str.toCharArray() : null;
        String result;
        // The lock guards KeyedCharDecoder's shared static readCount and writeCount, which this
        // loop uses as its counters.
        synchronized (KeyedCharDecoder.LOCK) {
            char[] decoded = KeyedCharDecoder.decodeChars(decryptKey, chars, seed);
            // Indices 0 to 3 form a header that is never rewritten, so each later char can be
            // unmixed from decoded[i % 4]. For example, index 5 is XOR-ed with decoded[1] and with
            // 1 * decryptKey, and the cast keeps only the low 16 bits.
            KeyedCharDecoder.readCount = 4;
            while (KeyedCharDecoder.readCount < decoded.length) {
                KeyedCharDecoder.writeCount = KeyedCharDecoder.readCount - 4;
                decoded[KeyedCharDecoder.readCount] = (char) (int) (decoded[KeyedCharDecoder.readCount]
                        ^ decoded[KeyedCharDecoder.readCount % 4]
                        ^ KeyedCharDecoder.writeCount * decryptKey);
                KeyedCharDecoder.readCount++;
            }
            // The header is dropped from the result, so decoded must hold at least four chars or
            // the String constructor throws.
            result = new String(decoded, 4, decoded.length - 4);
        }
        out[0] = result;
    }
}
