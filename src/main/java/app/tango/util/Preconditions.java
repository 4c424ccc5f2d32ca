package app.tango.util;

public final class Preconditions {
    private static int index;
    private static int state = 1;

    public static <T> T checkNotNull(T t) {
        int i = state;
        int flipped = i ^ 0x21;
        int one = 1;
        int r3 = ((i & 0x21 | flipped) << 1) - flipped;
        index = r3 % 128;
        int r4 = r3 % 2;
        if (t == null) {
            throw null;
        }
        i += 38;
        int next = i - 1;
        index = next % 128;
        if ((next % 2 == 0 ? 0 : one) != 0) {
            try {
                int trap = ((Object[]) null).length;
                return t;
            } catch (Throwable e) {
                throw e;
            }
        }
        return t;
    }
}
