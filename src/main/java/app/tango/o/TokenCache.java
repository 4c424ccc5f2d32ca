package app.tango.o;

import android.content.Context;

public class TokenCache extends BaseCache {
    public static TokenPair pair;
    public static int slot = -1;
    public static int flag = -1;
    public static long baseTime = -1;
    private static int counter = 1;
    private static int cursor;

    static {
        int seed = 1 - -4 - 1;
        cursor = seed % 128;
        int parity = seed % 2;
    }

    // counter and cursor only carry scrambling state; odd/even checks on them pick branches that may throw on purpose
    public static String[] getTokens() {
        int step = counter + 124 - 1;
        cursor = step % 128;
        int parity = step % 2;
        String[] tokens = TokenCodec.tokens;
        int next = counter + 66 - 1;
        cursor = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return tokens;
            } catch (Throwable e) {
                throw e;
            }
        }
        return tokens;
    }

    private static TokenPair buildPair(int value) {
        int base = cursor;
        int mixed = (base ^ 0x4b) + ((base & 0x4b) << 1);
        int next = mixed % 128;
        counter = next;
        int parity = mixed % 2;
        int result;
        if ((flag != 0 ? 48 : 2) != 2) {
            next += 119;
            int step = next % 128;
            cursor = step;
            int stepParity = next % 2;
            result = value ^ 9;
            int remixed = (step & 0x57) + (step | 0x57);
            counter = remixed % 128;
            int remixedParity = remixed % 2;
        } else {
            base += 17;
            counter = base % 128;
            int baseParity = base % 2;
            result = value;
        }
        return new TokenPair(value, result);
    }

    public static TokenPair pairFor(int value) {
        int base = cursor;
        int step = base + 29;
        int next = step % 128;
        counter = next;
        int localValue;
        done: {
            scrambled: {
                if ((step % 2 == 0 ? 11 : 63) != 63) {
                    int current = slot;
                    int zero = 0;
                    int set;
                    try {
                        int trap = 86 / 0;
                        set = current != 0 ? 1 : zero;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (set == 1) {
                        break scrambled;
                    }
                } else if ((slot != 0 ? 99 : 40) == 99) {
                    break scrambled;
                }
                base += 35;
                counter = base % 128;
                int parity = base % 2;
                localValue = value;
                break done;
            }
            next += 103;
            cursor = next % 128;
            localValue = (next % 2 != 0 ? 24 : 38) != 24 ? ~(value & 0xa) & (value | 0xa) : value ^ 0x63 | value & 0x63;
        }
        return new TokenPair(value, localValue);
    }

    public static TokenPair forContext(Context context, int value) {
        int step = counter + 54;
        int one = 1;
        int shifted = step - 1;
        cursor = shifted % 128;
        int parity = shifted % 2;
        TokenPair local = resolve(context, value);
        int mark = local.getValue() != value ? 38 : 79;
        int zero = 0;
        if (mark != 79) {
            int base = cursor;
            int mixed = (base ^ 0x3f) + ((base & 0x3f) << 1);
            counter = mixed % 128;
            if ((mixed % 2 != 0 ? 0 : one) != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return local;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return local;
        }
        TokenPair cached = CacheSlots.resolveCacheSlot(context, value);
        int next = counter + 43;
        cursor = next % 128;
        if ((next % 2 != 0 ? 1 : zero) != 1) {
            return cached;
        }
        try {
            int length = ((Object[]) null).length;
            return cached;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static TokenPair resolve(Context context, int value) {
        int step = counter + 120;
        int one = 1;
        int shifted = step - 1;
        cursor = shifted % 128;
        matched: {
            int localValue;
            if ((shifted % 2 != 0 ? 0 : 1) != 1) {
                int time = (int) System.currentTimeMillis() | 0x1476e95c;
                int obfuscated = TokenCodec.modularExp(TokenCodec.unpack(d(value & time, new int[]{424242, 424242, 424242, 424242, 424242})));
                localValue = time & obfuscated | obfuscated ^ time;
                if (localValue == value) {
                    break matched;
                }
            } else {
                int time = (int) System.currentTimeMillis();
                int masked = (time | 0x1476e95c) & ~(time & 0x1476e95c);
                int obfuscated = TokenCodec.modularExp(TokenCodec.unpack(d(value ^ masked, new int[]{424242, 424242, 424242, 424242, 424242})));
                localValue = (masked | obfuscated) & ~(obfuscated & masked);
                if (localValue == value) {
                    break matched;
                }
            }
            return new TokenPair(value, localValue);
        }
        TokenPair local = buildPair(value);
        int next = counter + 78 - 1;
        cursor = next % 128;
        if ((next % 2 == 0 ? 0 : one) != 0) {
            try {
                int trap = 18 / 0;
                return local;
            } catch (Throwable e) {
                throw e;
            }
        }
        return local;
    }

    private static native long d(int i, int[] data0);
}
