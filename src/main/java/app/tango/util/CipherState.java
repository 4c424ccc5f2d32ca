package app.tango.util;

import app.tango.internal.BlowfishBoxes;

public final class CipherState {
    public static int pos;
    public static int count;
    public static int offset;
    public static final Object lock = new Object();

    public static void reverseInts(int[] values) {
        int i = 0;
        while (i < values.length / 2) {
            int tmp = values[i];
            values[i] = values[(values.length - i) - 1];
            values[(values.length - i) - 1] = tmp;
            i++;
        }
    }

    // Mixes the four bytes of the word through the four lookup tables
    public static int hashWord(int i) {
        BlowfishBoxes instance = BlowfishBoxes.instance;
        return ((instance.sBoxes[0][i >>> 24] + instance.sBoxes[1][(i >>> 16) & 255]) ^ instance.sBoxes[2][(i >>> 8) & 255]) + instance.sBoxes[3][i & 255];
    }
}
