/*
 * Builds a JsonRecord payload from a ProtectionInput through PropertyMapBuilder. The token is
 * stored as a string, lifetimeSeconds as an int, and the session token's value as one more string
 * only when sessionToken is present. Every property key is produced by decodeString from charTable
 * at a computed offset and interned before use. decodeString keeps its loop position in
 * TableDecodeState under that class's lock. Static counters step on entry and exit without
 * affecting the payload.
 */
package app.tango.o;

import android.text.TextUtils;
import android.widget.ExpandableListView;

import app.tango.common.PropertyMapBuilder;
import app.tango.internal.JsonRecord;

import com.welrorel.protection.model.ProtectionInput;
import com.welrorel.protection.model.SessionToken;

public final class PayloadFactory {
    public PayloadFactory() {
    }

    public static JsonRecord buildServiceName(ProtectionInput data) {
        int entryStep = rollingCounter + 5;
        rollingState = entryStep % 128;
        int entryParity = entryStep % 2;
        // Each builder call's return value feeds the next call, so the chain works whether
        // PropertyMapBuilder mutates in place or returns a fresh builder.
        PropertyMapBuilder builder = PropertyMapBuilder.create();
        int firstKeyOffset = 127 - TextUtils.indexOf("", "", 0);
        Object[] firstKey = new Object[1];
        decodeString("", null, null, firstKeyOffset, firstKey);
        // intern() returns the canonical String for the decoded key, so repeated payloads share
        // one instance per key.
        PropertyMapBuilder withValue = builder.putString(((String) firstKey[0]).intern(), data.token);
        int secondKeyOffset = 126 - android.os.Process.getGidForName("");
        Object[] secondKey = new Object[1];
        decodeString("", null, null, secondKeyOffset, secondKey);
        PropertyMapBuilder withNumber = withValue.putInt(((String) secondKey[0]).intern(), Integer.valueOf(data.lifetimeSeconds));
        // The lambda captures withNumber, which is effectively final. appendToken adds to it
        // before build, and an empty sessionToken adds no session property.
        data.sessionToken.ifPresent(token -> appendToken(withNumber, token));
        JsonRecord payload = withNumber.build();
        int exitStep = rollingState + 99;
        rollingCounter = exitStep % 128;
        int exitParity = exitStep % 2;
        return payload;
    }

    private static void appendToken(PropertyMapBuilder builder, SessionToken token) {
        int entryStep = rollingCounter + 113;
        rollingState = entryStep % 128;
        Object key;
        // The parity of rollingCounter + 113 chooses between two table offsets for the key: even
        // takes the first, odd the second. Either way token.value is stored as a string under the
        // decoded key.
        if ((entryStep % 2 != 0 ? 14 : 24) != 14) {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int keyOffset = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 127;
            Object[] result = new Object[1];
            decodeString("",
                    null, null, keyOffset, result);
            key = result[0];
        }
        else {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(1);
            int keyOffset = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 87;
            Object[] result = new Object[1];
            decodeString("",
                    null, null, keyOffset, result);
            key = result[0];
        }

        builder.putString(((String) key).intern(), token.value);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Decodes a string from charTable, reading the enabled input backwards.
    private static void decodeString(String byteSource, String charSource, int[] intSource, int offset, Object[] result) {
        try {
            char[] chars = (char[]) (charSource != null ? charSource.toCharArray() : charSource);
            byte[] bytes = (byte[]) (byteSource != null ? byteSource.getBytes("") : byteSource);
            Object lock = TableDecodeState.lock;
            String fromBytes;
            decodedFromBytes: {
                String fromChars;
                decodedFromChars: {
                    String fromInts;
                    // TableDecodeState.index and length are static and shared, so the whole decode
                    // holds the lock. The labeled blocks carry the finished string out of the
                    // synchronized section before it is stored in result[0].
                    synchronized (lock) {
                        char[] table = charTable;
                        int tableShift = charShift;
                        if (useByteInput) {
                            char[] decoded = new char[TableDecodeState.length = bytes.length];
                            TableDecodeState.index = 0;
                            while (TableDecodeState.index < TableDecodeState.length) {
                                // Output is built back to front, with the last input element
                                // becoming the first char. Each element indexes charTable at
                                // element + offset, and charShift is subtracted from the entry, so
                                // with offset 127 a byte of 3 reads table[130].
                                decoded[TableDecodeState.index] = (char) (table[bytes[TableDecodeState.length - 1 - TableDecodeState.index] + offset] - tableShift);
                                TableDecodeState.index++;
                            }
                            fromBytes = new String(decoded);
                            break decodedFromBytes;
                        }
                        if (useCharInput) {
                            char[] decoded = new char[TableDecodeState.length = chars.length];
                            TableDecodeState.index = 0;
                            while (TableDecodeState.index < TableDecodeState.length) {
                                // Char and int inputs subtract offset instead of adding it. The
                                // same table slot therefore needs a source value larger than in
                                // the byte path.
                                decoded[TableDecodeState.index] = (char) (table[chars[TableDecodeState.length - 1 - TableDecodeState.index] - offset] - tableShift);
                                TableDecodeState.index++;
                            }
                            fromChars = new String(decoded);
                            break decodedFromChars;
                        }
                        char[] decoded = new char[TableDecodeState.length = intSource.length];
                        TableDecodeState.index = 0;
                        while (TableDecodeState.index < TableDecodeState.length) {
                            decoded[TableDecodeState.index] = (char) (table[intSource[TableDecodeState.length - 1 - TableDecodeState.index] - offset] - tableShift);
                            TableDecodeState.index++;
                        }
                        fromInts = new String(decoded);
                    }
                    result[0] = fromInts;
                    return;
                }
                result[0] = fromChars;
                return;
            }
            result[0] = fromBytes;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * These are public and mutable, so any caller can switch the input source, shift or table that
     * decodeString uses.
     */
    public static boolean useByteInput = true;
    public static int charShift = 68;
    public static char[] charTable = new char[]{};
    public static boolean useCharInput = true;

    // Rolling state updated on each call; not used otherwise.
    private static int rollingState;
    private static int rollingCounter = 1;
}
