/*
 * Immutable start and end ints whose getters step the shared static counters as a side effect.
 */
package app.tango.internal;

public class IntRange {

    // Control-flow counters; they carry no data.
    private static int flowIndex = 1;
    private static int flowValue;
    private final int start;
    private final int end;

    public IntRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int getStart() {
        int current = flowValue;
        // (c ^ 0x3b) + ((c & 0x3b) << 1) equals c + 0x3b (59); from 0 this sets flowIndex to 59.
        int next = (current ^ 0x3b) + ((current & 0x3b) << 1);
        flowIndex = next % 128;
        int result;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            result = this.start;
        } else {
            result = this.start;
            int trap = 27 / 0;
        }
        return result;
    }

    public int getEnd() {
        int current = flowIndex;
        int next = current + 79;
        flowValue = next % 128;
        int parity = next % 2;
        int result = this.end;
        // Both steps start from the same flowIndex read, so flowValue ends as flowIndex + 125
        // modulo 128 and the +79 result is overwritten.
        int step = current + 125;
        flowValue = step % 128;
        int stepParity = step % 2;
        return result;
    }
}
