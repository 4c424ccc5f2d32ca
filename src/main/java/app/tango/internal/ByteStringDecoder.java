/*
 * Converts a byte array to text, decoding each byte sequence with a charset whose name comes from
 * decodeChars and replacing bytes that fail to decode with escaped forms built by escapeByte.
 * decodeBytes walks the input and asks isValidLead and sequenceLength, which reads single bits
 * through bitAt, how many bytes each sequence spans. The helpers also keep rewriting the static
 * counters stateA and stateB, and some branches depend on their parity. decodeChars shares
 * DecodeState.index with any other caller, so it runs inside a lock.
 */
package app.tango.internal;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;

public class ByteStringDecoder {
    /**
     * Static counters kept in 0..127 by the modulo in every helper; each call to a helper changes
     * them, so their values depend on the whole history of calls.
     */
    private static int stateA = 1;
    private static int stateB = 0;
    private static char[] charTable = {};

    // Decodes the bytes sequence by sequence; bytes that cannot be decoded are escaped one by one.
    public static String decodeBytes(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        int counter = stateB + 33;
        stateA = counter % 128;
        int parity = counter % 2;
        int i = 0;
        // Equivalent to i < bytes.length; an empty array skips the loop and returns an empty
        // string.
        while ((i < bytes.length ? 19 : 56) != 56) {
            byte b = bytes[i];
            // Only bytes that sequenceLength can classify get a decode attempt; any other byte
            // falls through to the single-byte escape below.
            if ((isValidLead(b) ? 97 : 89) != 89) {
                int nb = sequenceLength(b);
                int k = 1;
                // The chunk is the lead byte plus its continuation bytes, clipped at the array
                // end: a lead needing 3 more bytes with only 2 bytes left gives avail = min(4, 2)
                // = 2.
                int avail = Math.min(nb + 1, bytes.length - i);
                byte[] chunk = new byte[avail];
                System.arraycopy(bytes, i, chunk, 0, avail);
                try {
                    int[] charsetParams = {};
                    Object[] charsetName = new Object[1];
                    decodeChars("", true, charsetParams, charsetName);
                    out.append(Charset.forName((String) charsetName[0]).newDecoder().decode(ByteBuffer.wrap(chunk)));
                    i += avail;
                    continue;
                } catch (CharacterCodingException e) {
                    // On failure the lead byte is always escaped, then the loop escapes following
                    // bytes until one could start a new sequence, so that byte is retried as a
                    // lead on the next pass.
                    out.append(escapeByte(chunk[0]));
                    int emitted = 1;
                    for (; k < avail; k++) {
                        int loopCounter = stateB + 121;
                        stateA = loopCounter % 128;
                        int loopParity = loopCounter % 2;
                        byte next = chunk[k];
                        if (isValidLead(next)) {
                            break;
                        }
                        int appendCounter = stateA + 59;
                        stateB = appendCounter % 128;
                        int appendParity = appendCounter % 2;
                        out.append(escapeByte(next));
                        emitted++;
                    }
                    // Advances past only the escaped bytes; a valid lead found inside the chunk is
                    // not skipped.
                    i += emitted;
                    continue;
                }
            }
            // Reached for bytes with no recognised lead pattern, such as continuation bytes
            // 10xxxxxx, which are escaped and consumed one at a time.
            out.append(escapeByte(b));
            i++;
        }
        return out.toString();
    }

    /**
     * Reads the lead byte's high bits and returns how many continuation bytes follow: 0xxxxxxx
     * gives 0, 110xxxxx gives 1, 1110xxxx gives 2 and 11110xxx gives 3, while anything else,
     * including 10xxxxxx, gives -1.
     */
    private static int sequenceLength(byte lead) {
        int topBit = bitAt(lead, 7);
        int zero = 0;
        if (topBit == 0) {
            return 0;
        }
        if (bitAt(lead, 7) == 1) {
            int counter = stateB + 57;
            stateA = counter % 128;
            int parity = counter % 2;
            // Bits 7 and 6 set with bit 5 clear, e.g. 0xC3 = 11000011, means one continuation
            // byte.
            if ((bitAt(lead, 6) == 1 ? 62 : 39) != 39) {
                int innerCounter = stateA + 75;
                stateB = innerCounter % 128;
                int innerParity = innerCounter % 2;
                if (bitAt(lead, 5) == 0) {
                    return 1;
                }
            }
        }
        if (bitAt(lead, 7) == 1) {
            int counter = stateA + 89;
            stateB = counter % 128;
            if ((counter % 2 != 0 ? (bitAt(lead, 110) == 1 ? 44 : 67) != 67 : (bitAt(lead, 6) == 1 ? 98 : 43) == 98)
                    && bitAt(lead, 5) == 1) {
                int innerCounter = stateA + 55;
                stateB = innerCounter % 128;
                int innerParity = innerCounter % 2;
                // Reached after the bit-5 test passed; bit 4 clear marks the three-byte form, e.g.
                // 0xE2 = 11100010 returns 2.
                if ((bitAt(lead, 4) == 0 ? 1 : 0) == 1) {
                    return 2;
                }
            }
        }
        if ((bitAt(lead, 7) == 1 ? 18 : 80) == 18 && (bitAt(lead, 6) == 1 ? 1 : zero) != 0) {
            int counter = stateB + 85;
            stateA = counter % 128;
            int parity = counter % 2;
            if (bitAt(lead, 5) == 1 && bitAt(lead, 4) == 1) {
                int innerCounter = stateB + 93;
                stateA = innerCounter % 128;
                // The last pattern needs bit 3 clear, e.g. 0xF0 = 11110000 returns 3, while 0xF8
                // falls through to -1.
                if (innerCounter % 2 == 0 ? (bitAt(lead, 3) == 0 ? 35 : 34) != 34 : bitAt(lead, 3) == 0) {
                    return 3;
                }
            }
        }
        int counter = stateB + 117;
        stateA = counter % 128;
        int parity = counter % 2;
        return -1;
    }

    private static boolean isValidLead(byte lead) {
        int counter = stateA + 89;
        stateB = counter % 128;
        int parity = counter % 2;
        boolean valid = true;
        // A length of -1 marks a byte that cannot start a sequence; the even-parity path returns
        // false for it.
        int length = sequenceLength(lead);
        if (parity != 0) {
            int marker;
            try {
                int trap = 76 / 0;
                marker = length != -1 ? 2 : 27;
            } catch (Throwable e) {
                throw e;
            }
            if (marker == 27) {
                return false;
            }
        } else if ((length != -1 ? 1 : 0) != 1) {
            return false;
        }
        int nextCounter = stateB + 121;
        int next = nextCounter % 128;
        stateA = next;
        if (nextCounter % 2 == 0) {
            valid = false;
        }
        next += 43;
        stateB = next % 128;
        if (next % 2 != 0) {
            try {
                int trap = ((Object[]) null).length;
                return valid;
            } catch (Throwable e) {
                throw e;
            }
        }
        return valid;
    }

    /**
     * Returns bit pos of value as 0 or 1; the shift is arithmetic, so for a negative byte a pos
     * above 7 reads a copy of the sign bit.
     */
    private static int bitAt(byte value, int pos) {
        int counter = stateA + 33;
        int next = stateB = counter % 128;
        int parity = counter % 2;
        int res = value >> pos & 1;
        int nextCounter = next + 43;
        stateA = nextCounter % 128;
        if ((nextCounter % 2 == 0 ? 35 : 42) != 42) {
            try {
                int trap = ((Object[]) null).length;
                return res;
            } catch (Throwable e) {
                throw e;
            }
        }
        return res;
    }

    /**
     * Builds the replacement text for one byte: a prefix string from decodeChars followed by the
     * byte passed through a format string, also from decodeChars.
     */
    private static String escapeByte(byte b) {
        StringBuilder builder = new StringBuilder();
        int[] prefixParams = {};
        Object[] prefix = new Object[1];
        decodeChars("", true, prefixParams, prefix);
        StringBuilder withPrefix = builder.append((String) prefix[0]);
        int[] formatParams = {};
        Object[] format = new Object[1];
        decodeChars("", false, formatParams, format);
        String escaped = withPrefix.append(String.format((String) format[0], Byte.valueOf(b))).toString();
        int counter = stateB + 103;
        stateA = counter % 128;
        if ((counter % 2 == 0 ? 58 : 59) != 59) {
            try {
                int trap = 74 / 0;
                return escaped;
            } catch (Throwable e) {
                throw e;
            }
        }
        return escaped;
    }

    // Rebuilds a string from a slice of the character table, described by params; the result goes to result[0].
    private static void decodeChars(String key, boolean reverse, int[] params, Object[] result) {
        try {
            byte[] keyBytes = (byte[]) (key != null ? key.getBytes("") : key);
            String decoded;
            // The lock keeps concurrent callers from sharing DecodeState.index while a loop below
            // is using it as its counter.
            synchronized (DecodeState.lock) {
                // params is read as offset, length, shift and rotation; the slice table[offset,
                // offset + length) must lie inside charTable or arraycopy throws.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = charTable;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (keyBytes != null) {
                    char[] mixed = new char[length];
                    DecodeState.index = 0;
                    char previous = '\0';
                    while (DecodeState.index < length) {
                        if (keyBytes[DecodeState.index] == 1) {
                            // Each output char is twice the input char, plus one where the key
                            // byte is 1, minus the previous output char: inputs {3, 4} with key
                            // {1, 0} give 3*2+1-0 = 7, then 4*2-7 = 1.
                            mixed[DecodeState.index] = (char) (chars[DecodeState.index] * 2 + 1 - previous);
                        } else {
                            mixed[DecodeState.index] = (char) (chars[DecodeState.index] * 2 - previous);
                        }
                        previous = mixed[DecodeState.index];
                        DecodeState.index++;
                    }
                    chars = mixed;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes
                    // "cdeab"; rotation must not exceed length.
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                // Reversal runs after rotation, so the order of these steps changes the result.
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        reversed[DecodeState.index] = chars[length - DecodeState.index - 1];
                        DecodeState.index++;
                    }
                    chars = reversed;
                }
                // Subtracts shift from every char; a char smaller than shift wraps around because
                // char is unsigned.
                if (shift > 0) {
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        chars[DecodeState.index] = (char) (chars[DecodeState.index] - params[2]);
                        DecodeState.index++;
                    }
                }
                decoded = new String(chars);
            }
            result[0] = decoded;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to T is erased, so any throwable, checked or not, is rethrown unchanged
     * without a throws clause; callers write throw sneakyThrow(...) only so the compiler sees the
     * path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
