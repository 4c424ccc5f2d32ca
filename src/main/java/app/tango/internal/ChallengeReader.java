/*
 * Builds a Challenge from a JsonRecord by reading two string fields and wrapping them as a
 * ChallengeId and a ChallengeTask. The key names come from decryptChars, which decodes slices of
 * encryptedChars. decryptChars runs its whole decode under ShiftedCharDecoder.LOCK because its
 * loops count with the shared static ShiftedCharDecoder.index. Checked exceptions raised while
 * decoding leave through sneakyThrow without a throws clause.
 */
package app.tango.internal;

public final class ChallengeReader {
    // Static step counters that steer the opaque branches below.
    private static int stateIndex = 1;
    private static int sequenceState;
    public static char[] encryptedChars = {};

    public static com.welrorel.protection.model.Challenge createChallenge(JsonRecord apiConfiguration)
            throws JsonFormatException {
        int[] firstSpec = {};
        Object[] firstKey = new Object[1];
        // The decoded text comes back through the one-element out array, so firstKey[0] holds the
        // key once this call returns.
        decryptChars(true, firstSpec, "", firstKey);
        String first = apiConfiguration.getString(((String) firstKey[0]).intern());
        com.welrorel.protection.model.ChallengeId firstValue = new com.welrorel.protection.model.ChallengeId(first);
        int[] secondSpec = {};
        Object[] secondKey = new Object[1];
        decryptChars(true, secondSpec, "", secondKey);
        String second = apiConfiguration.getString(((String) secondKey[0]).intern());
        com.welrorel.protection.model.ChallengeTask secondValue = new com.welrorel.protection.model.ChallengeTask(second);
        com.welrorel.protection.model.Challenge challenge = new com.welrorel.protection.model.Challenge(firstValue, secondValue);
        // stateIndex is only read in this class, so step is always 58, which is even, and the
        // check returns challenge without reaching the division below.
        int step = stateIndex + 57;
        sequenceState = step % 128;
        if ((step % 2 != 0 ? 78 : 67) != 78) {
            return challenge;
        }
        try {
            int trap = 88 / 0;
            return challenge;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes a slice of encryptedChars: bit-driven unfolding, rotation, optional reversal and a shift.
    private static void decryptChars(boolean reverse, int[] spec, String str, Object[] out) {
        try {
            byte[] bits = str != null ? str.getBytes("") : null;
            String result;
            synchronized (ShiftedCharDecoder.LOCK) {
                // spec is read as [start, length, shift, rotation]. start and length pick the
                // slice of encryptedChars to copy, and a slice out of range makes arraycopy throw.
                int start = spec[0];
                int length = spec[1];
                int shift = spec[2];
                int rotation = spec[3];
                char[] source = encryptedChars;
                char[] chars = new char[length];
                System.arraycopy(source, start, chars, 0, length);
                if (bits != null) {
                    char[] decoded = new char[length];
                    ShiftedCharDecoder.index = 0;
                    char previous = '\0';
                    while (ShiftedCharDecoder.index < length) {
                        // Each output char is twice the input char plus the bit, minus the
                        // previous output char. For example, chars {3, 4} with bits {1, 0} give
                        // 2*3+1-0 = 7 and then 2*4-7 = 1. bits must hold at least length entries.
                        if (bits[ShiftedCharDecoder.index] == 1) {
                            decoded[ShiftedCharDecoder.index] = (char) ((chars[ShiftedCharDecoder.index] << 1) + 1 - previous);
                        } else {
                            decoded[ShiftedCharDecoder.index] = (char) ((chars[ShiftedCharDecoder.index] << 1) - previous);
                        }
                        previous = decoded[ShiftedCharDecoder.index];
                        ShiftedCharDecoder.index++;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Rotates left by rotation, moving the first rotation chars to the end, so
                    // "abcde" with rotation 2 becomes "cdeab". rotation must not exceed length.
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftedCharDecoder.index = 0;
                    while (ShiftedCharDecoder.index < length) {
                        reversed[ShiftedCharDecoder.index] = chars[length - ShiftedCharDecoder.index - 1];
                        ShiftedCharDecoder.index++;
                    }
                    chars = reversed;
                }
                // The shift is subtracted last, after unfolding, rotation and reversal, so
                // reordering these steps would change the output.
                if (shift > 0) {
                    ShiftedCharDecoder.index = 0;
                    while (ShiftedCharDecoder.index < length) {
                        chars[ShiftedCharDecoder.index] = (char) (chars[ShiftedCharDecoder.index] - spec[2]);
                        ShiftedCharDecoder.index++;
                    }
                }
                result = new String(chars);
            }
            out[0] = result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Casting to the inferred T lets a checked Throwable leave undeclared. The cast is unchecked
     * at run time, so the original exception propagates unchanged and the method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
