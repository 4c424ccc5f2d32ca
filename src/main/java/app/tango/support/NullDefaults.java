package app.tango.support;

public final class NullDefaults {
    // Static step counters that steer the opaque branches below.
    private static int sequenceState;
    private static int stateIndex = 1;

    public static <T> T orDefault(T value, T fallback) {
        int index = stateIndex;
        int one = 1;
        int state = (index & 0x6a) + (index | 0x6a) - 1;
        int nextState = state % 128;
        sequenceState = nextState;
        int parity = state % 2;
        if ((value != null ? 1 : 0) != 0) {
            int mixed = nextState & ~0x5d | ~nextState & 0x5d;
            int carry = -(-((nextState & 0x5d) << 1));
            int sum = ((mixed | carry) << 1) - (mixed ^ carry);
            stateIndex = sum % 128;
            if ((sum % 2 == 0 ? 0 : one) == 0) {
                try {
                    int trap = 44 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return value;
        }
        nextState += 100;
        int fallbackState = nextState - 1;
        stateIndex = fallbackState % 128;
        int fallbackParity = fallbackState % 2;
        return fallback;
    }
}
