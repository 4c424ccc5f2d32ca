/*
 * Immutable pair of ints fixed at construction and read through two getters, each of which also
 * advances the static counters; getSecond bases both of its counter updates on the flowIndex value
 * it reads on entry.
 */
package app.tango.internal;

public class IntPair {

    // Control-flow counters; they carry no data.
    private static int flowValue;
    private static int flowIndex = 1;
    private final int first;
    private final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public int getFirst() {
        int next = flowIndex + 57;
        int reduced = next % 128;
        flowValue = reduced;
        int result;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            result = this.first;
        } else {
            result = this.first;
            int trap = 89 / 0;
        }
        // ((x | 7) << 1) - (x ^ 7) equals x + 7; from the initial flowIndex 1, reduced is 58, so
        // flowIndex becomes 65.
        int step = ((reduced | 7) << 1) - (reduced ^ 7);
        flowIndex = step % 128;
        if ((step % 2 == 0 ? 81 : 61) != 61) {
            int length = ((Object[]) null).length;
            return result;
        }
        return result;
    }

    public int getSecond() {
        int current = flowIndex;
        int next = ((current | 0x6f) << 1) - (current ^ 0x6f);
        flowValue = next % 128;
        int branch = next % 2 != 0 ? 57 : 89;
        int zero = 0;
        int result;
        if (branch != 89) {
            result = this.second;
            int trap = 36 / 0;
        } else {
            result = this.second;
        }
        // Adds 0x77 to the flowIndex read on entry rather than to the flowValue just written, so
        // this overwrites the earlier flowValue update; from 1 it gives 120.
        int step = (current ^ 0x77) + ((current & 0x77) << 1);
        flowValue = step % 128;
        if ((step % 2 == 0 ? 1 : zero) != 1) {
            ((IntPair) null).superHashCode();
            return result;
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
