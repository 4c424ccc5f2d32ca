/*
 * Provides static scratch fields, a lock object, in-place int-array reversal, and a round function
 * that mixes the four bytes of a word through the S-box tables in BlowfishBoxes.instance.
 */
package app.tango.internal;

public final class BlowfishUtil {

    public static int cursor;
    public static int offset;
    public static int count;

    public static final Object runWithRetry = new Object();

    /**
     * Swaps ends inward and leaves the middle of an odd-length array in place, e.g. [1,2,3]
     * becomes [3,2,1].
     */
    public static void reverseInts(int[] iArr) {
        for (int i = 0; i < iArr.length / 2; i++) {
            int i4 = iArr[i];
            iArr[i] = iArr[(iArr.length - i) - 1];
            iArr[(iArr.length - i) - 1] = i4;
        }
    }

    // Round function over the four S-box tables.
    public static int hashWord(int i) {
        BlowfishBoxes tables = BlowfishBoxes.instance;
        // The top byte needs no mask after >>>, and the additions wrap modulo 2^32.
        return ((tables.sBoxes[0][i >>> 24] + tables.sBoxes[1][(i >>> 16) & 255]) ^ tables.sBoxes[2][(i >>> 8) & 255])
                + tables.sBoxes[3][i & 255];
    }
}
