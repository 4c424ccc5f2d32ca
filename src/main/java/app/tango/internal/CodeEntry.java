/*
 * Holds an immutable code, index and label set at construction and returns them through getters;
 * each getter also advances the shared static counters before returning, so calling one getter
 * changes the values the next getter starts from.
 */
package app.tango.internal;

public class CodeEntry {
    // Control-flow counters; they carry no data.
    private static int flowIndex = 1;
    private static int flowValue;
    private final int code;
    private final int index;
    private final String label;

    public CodeEntry(int code, int index, String label) {
        this.code = code;
        this.index = index;
        this.label = label;
    }

    public int getCode() {
        // flowValue plus 9, reduced modulo 128 into flowIndex; starting from the default flowValue
        // of 0 this stores 9.
        int next = flowValue + 9;
        flowIndex = next % 128;
        int result;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            result = this.code;
        } else {
            result = this.code;
            ((CodeEntry) null).superHashCode();
        }
        return result;
    }

    public int getIndex() {
        int next = flowIndex + 74 - 1;
        flowValue = next % 128;
        int result;
        if ((next % 2 != 0 ? 82 : 57) != 57) {
            result = this.index;
            int length = ((Object[]) null).length;
        } else {
            result = this.index;
        }
        return result;
    }

    public String getLabel() {
        int current = flowValue;
        // (a & b) + (a | b) always equals a + b, so this is flowValue plus 0x37 (55); from 0 it
        // gives 55.
        int next = (current & 0x37) + (current | 0x37);
        flowIndex = next % 128;
        String result;
        if ((next % 2 == 0 ? 82 : 24) != 82) {
            result = this.label;
        } else {
            result = this.label;
            int length = ((Object[]) null).length;
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
