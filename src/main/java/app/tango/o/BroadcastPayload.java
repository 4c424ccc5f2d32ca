/*
 * Holds an offset, a length and two string lists, and renders either list as one string:
 * joinValues and joinExtras concatenate the elements with a decoded separator and wrap the result
 * in a decoded prefix and suffix. Those short strings come from the private decode routine, which
 * maps each input value through a small static table under a shared lock and hands the result back
 * through a one-element array. The getters and join methods also update two static counters shared
 * by all instances, so call order anywhere changes which parity branches later calls take.
 */
package app.tango.o;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.Iterator;
import java.util.List;

public class BroadcastPayload {
    // Counters driving the opaque branch predicates below
    private static int branchCounter = 1;
    /**
     * Reduced modulo 128 on each update, so like branchCounter it stays within 0 to 127 once
     * written.
     */
    private static int branchState;
    /**
     * Lookup table that decode indexes; the offset-adjusted input values must fall within its
     * bounds.
     */
    private static char[] alphabet = {'A', '5', '=', '>'};
    /**
     * Together with decodeFromBytes this selects the input decode reads: bytes first, then chars,
     * else the int array; as initialized the byte path runs.
     */
    private static boolean decodeFromChars = true;
    private static boolean decodeFromBytes = true;
    /**
     * Subtracted from each table entry decode reads.
     */
    private static int charShift = 21;
    private final List<String> extras;
    private final int length;
    private final int offset;
    private final List<String> values;

    /**
     * Stores both lists by reference, so later changes by the caller show through the getters and
     * join methods; null lists are accepted and handled by the join methods.
     */
    public BroadcastPayload(int i, int i2, List<String> list, List<String> list2) {
        this.offset = i;
        this.length = i2;
        this.values = list;
        this.extras = list2;
    }

    public int getOffset() {
        // With branchCounter at 1, this sets branchState to 58 and then branchCounter to 85; the
        // returned value is the field alone.
        int i = branchCounter + 57;
        int i2 = branchState = i % 128;
        int result = offset;
        int i3 = i2 + 27;
        branchCounter = i3 % 128;
        return result;
    }

    public int getLength() {
        int i = branchState + 93;
        branchCounter = i % 128;
        int result = length;
        if (i % 2 == 0) {
            ((BroadcastPayload) null).baseHashCode();
        }
        return result;
    }

    public List<String> getValues() {
        int counter = branchCounter;
        int i = counter + 63;
        branchState = i % 128;
        List<String> list = values;
        int i2 = counter + 91;
        branchState = i2 % 128;
        if (i2 % 2 != 0) {
            int ignored = ((Object[]) null).length;
        }
        return list;
    }

    /**
     * Builds prefix, then the elements joined by the separator, then suffix; a null or empty list
     * yields just prefix and suffix. Each getValues call also advances the counters.
     */
    public String joinValues() {
        int i = branchState + 95;
        branchCounter = i % 128;
        String str = "";
        if (getValues() != null) {
            int i2 = branchCounter + 19;
            branchState = i2 % 128;
            Iterator<String> iterator = getValues().iterator();
            if (i2 % 2 != 0) {
                int ignored = ((Object[]) null).length;
            }
            while (iterator.hasNext()) {
                str = str + iterator.next();
                // The separator is appended only when another element follows, so none trails the
                // last element.
                if (iterator.hasNext()) {
                    Object[] separator = new Object[1];
                    // TextUtils.getTrimmedLength of an empty string is 0, so the offset passed is
                    // 127.
                    decode(TextUtils.getTrimmedLength("") + 127, null, null, "\u0082\u0081", separator);
                    str = str + (String) separator[0];
                }
            }
        }
        StringBuilder builder = new StringBuilder();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        Object[] prefix = new Object[1];
        // A positive scroll friction gives a sign term of 1, so the offset is 127, matching the
        // separator call.
        decode((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 126, null, null, "\u0083", prefix);
        StringBuilder append2 = builder.append((String) prefix[0]).append(str);
        Object[] suffix = new Object[1];
        // Timeouts below 65536 ms shift to 0, again giving an offset of 127.
        decode((ViewConfiguration.getLongPressTimeout() >> 16) + 127, null, null, "\u0084", suffix);
        return append2.append((String) suffix[0]).toString();
    }

    public List<String> getExtras() {
        int i = branchCounter + 75;
        branchState = i % 128;
        List<String> list = extras;
        if (i % 2 != 0) {
            ((BroadcastPayload) null).baseHashCode();
        }
        return list;
    }

    /**
     * Same construction as joinValues over the extras list, with different platform calls feeding
     * the decode offsets.
     */
    public String joinExtras() {
        int i = branchState + 25;
        branchCounter = i % 128;
        String str = "";
        if (getExtras() != null) {
            int i2 = branchState + 87;
            branchCounter = i2 % 128;
            Iterator<String> iterator = getExtras().iterator();
            while (iterator.hasNext()) {
                str = str + iterator.next();
                if (iterator.hasNext()) {
                    Object[] separator = new Object[1];
                    decode(TextUtils.getCapsMode("", 0, 0) + 127, null, null, "\u0082\u0081", separator);
                    str = str + (String) separator[0];
                }
            }
        }
        StringBuilder builder = new StringBuilder();
        Object[] prefix = new Object[1];
        decode((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127, null, null, "\u0083", prefix);
        StringBuilder append2 = builder.append((String) prefix[0]).append(str);
        Object[] suffix = new Object[1];
        // Subtracts rather than adds the shifted timeout; for timeouts below 65536 ms the offset
        // is still 127.
        decode(127 - (ViewConfiguration.getDoubleTapTimeout() >> 16), null, null, "\u0084", suffix);
        return append2.append((String) suffix[0]).toString();
    }

    /**
     * Writes the decoded string into objArr[0], since the method returns nothing; callers pass a
     * fresh one-element array. Input is read back to front, each value is offset by i (added for
     * bytes, subtracted for chars and ints) to index alphabet, and charShift is subtracted from
     * the entry.
     */
    private static void decode(int i, int[] iArr, String str, String str2, Object[] objArr) {
        try {
            // ISO-8859-1 maps each char up to U+00FF to one byte, but Java bytes are signed, so
            // chars above U+007F become negative values that the added offset moves back into
            // table range.
            byte[] bArr = str2 != null ? str2.getBytes("ISO-8859-1") : null;
            char[] cArr = str != null ? str.toCharArray() : null;
            String result;
            // DecodeState's length and index are static, so this lock keeps concurrent decodes
            // from overwriting each other's loop state.
            synchronized (DecodeState.lock) {
                char[] table = alphabet;
                int shift = charShift;
                if (decodeFromBytes) {
                    DecodeState.length = bArr.length;
                    char[] out = new char[DecodeState.length];
                    for (DecodeState.index = 0; DecodeState.index < DecodeState.length; DecodeState.index++) {
                        out[DecodeState.index] = (char) (table[bArr[DecodeState.length - 1 - DecodeState.index] + i] - shift);
                    }
                    result = new String(out);
                } else if (decodeFromChars) {
                    DecodeState.length = cArr.length;
                    char[] out = new char[DecodeState.length];
                    for (DecodeState.index = 0; DecodeState.index < DecodeState.length; DecodeState.index++) {
                        out[DecodeState.index] = (char) (table[cArr[DecodeState.length - 1 - DecodeState.index] - i] - shift);
                    }
                    result = new String(out);
                } else {
                    DecodeState.length = iArr.length;
                    char[] out = new char[DecodeState.length];
                    for (DecodeState.index = 0; DecodeState.index < DecodeState.length; DecodeState.index++) {
                        out[DecodeState.index] = (char) (table[iArr[DecodeState.length - 1 - DecodeState.index] - i] - shift);
                    }
                    result = new String(out);
                }
            }
            objArr[0] = result;
        } catch (Throwable t) {
            // Rethrows any failure, including the checked exception getBytes declares, without
            // wrapping it.
            throw BroadcastPayload.<RuntimeException>sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns Object's identity-based hash code for this instance.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
