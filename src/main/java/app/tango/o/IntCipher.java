package app.tango.o;

public final class IntCipher {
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
        CipherTables instance = CipherTables.instance;
        return ((instance.shiftTable[0][i >>> 24] + instance.shiftTable[1][(i >>> 16) & 255]) ^ instance.shiftTable[2][(i >>> 8) & 255]) + instance.shiftTable[3][i & 255];
    }
}
