/*
 * Provides byte-array utilities: XOR-combining several arrays into one, exposing a byte array as
 * an Iterable of Byte, and splitting a single byte into eight Boolean bits. The varargs
 * values(byte[]...) wraps its arguments in a list and hands them to valueOf. valueOf first calls
 * maxLength to size its output, then walks the iterable once per output byte. values(byte...)
 * builds its iterators through iteratorOf, which creates a ByteArrayIterator. The methods also
 * read and rewrite the static counters flag and state, which steer the parity-based branch choices
 * and are shared by all callers.
 */
package app.tango.o;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class ByteHelpers {
    /**
     * flag and state are mixed into each other step by step, and the branch choices in this class
     * follow their parity, so they act as shared state across all calls.
     */
    private static int flag;
    private static int state = 1;

    // Length of the longest array in the iterable.
    private static int maxLength(Iterable<byte[]> iterable) {
        // Returns 0 for an empty iterable; a null element throws NullPointerException when its
        // length is read.
        int seed = flag;
        int low = seed & 0x37;
        int mixed = low + (seed ^ 0x37 | low);
        state = mixed % 128;
        int parity = mixed % 2;
        // A fresh iterator is taken here, so this pass consumes nothing that valueOf iterates
        // later; the iterable must support being iterated more than once.
        Iterator<byte[]> iterator = iterable.iterator();
        int seed2 = state;
        int low2 = seed2 & 0x31;
        int mixed2 = low2 + (seed2 ^ 0x31 | low2);
        flag = mixed2 % 128;
        int parity2 = mixed2 % 2;
        int zero = 0;
        int max = 0;
        // Runs while hasNext is true (57); each element's length is folded into the running
        // maximum, so lengths 3, 0 and 5 give 5.
        while ((iterator.hasNext() ? 57 : 56) != 56) {
            int seed3 = state;
            int mixed3 = (seed3 & 0x49) + (seed3 | 0x49);
            flag = mixed3 % 128;
            if ((mixed3 % 2 != 0 ? 0 : 1) != 1) {
                max = Math.max(max, iterator.next().length);
                try {
                    ((ByteHelpers) null).superHashCode();
                    continue;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // Folds this array's length into the running maximum.
            max = Math.max(max, iterator.next().length);
        }
        int seed4 = state;
        int mixed4 = (seed4 & 0xf) + (seed4 | 0xf);
        flag = mixed4 % 128;
        if ((mixed4 % 2 != 0 ? 1 : zero) != 1) {
            return max;
        }
        try {
            ((ByteHelpers) null).superHashCode();
            return max;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Passing no arrays gives an empty result, and a null element array throws
     * NullPointerException inside maxLength.
     */
    public static byte[] values(byte[]... arrays) {
        int seed = state;
        int doubled = (seed ^ 0x2f | seed & 0x2f) << 1;
        int negated = -(~seed & 0x2f | seed & ~0x2f);
        int mixed = (doubled & negated) + (negated | doubled);
        flag = mixed % 128;
        int parity = mixed % 2;
        // Arrays.asList gives a fixed-size list view over the varargs array without copying it, so
        // valueOf can iterate it repeatedly.
        byte[] valueOf = valueOf(Arrays.asList(arrays));
        int seed2 = state;
        int sum2 = (seed2 ^ 0x14) + ((seed2 & 0x14) << 1);
        int mixed2 = ((sum2 | 0xffffffff) << 1) - ~sum2;
        flag = mixed2 % 128;
        int parity2 = mixed2 % 2;
        return valueOf;
    }

    // XORs all arrays together byte by byte; shorter arrays repeat, empty ones are skipped.
    public static byte[] valueOf(Iterable<byte[]> iterable) {
        // Example: {1, 2, 3} and {0x10} give {0x11, 0x12, 0x13}, because the one-byte array
        // repeats at every index; an empty iterable gives a zero-length array.
        int seed = flag;
        int low = seed & 0x7b;
        int high = -(-(seed | 0x7b));
        int mixed = (low & high) + (high | low);
        state = mixed % 128;
        if (mixed % 2 == 0) {}
        // The output length is the longest input length, so every index is valid for at least one
        // array, and the modulo below keeps shorter arrays in range.
        int size = maxLength(iterable);
        byte[] result = new byte[size];
        int seed2 = flag;
        int sum2 = ((seed2 | 0xc) << 1) - (seed2 ^ 0xc);
        int mixed2 = ~sum2 + ((sum2 & ~0) << 1);
        state = mixed2 % 128;
        int parity2 = mixed2 % 2;
        int zero = 0;
        int index = 0;
        // One outer pass per output index; 92 means index < size, and 82 ends the loop.
        while ((index < size ? 92 : 82) != 82) {
            int sum3 = state + 67;
            flag = sum3 % 128;
            int parity3 = sum3 % 2;
            // A new iterator is taken for each index, so counting maxLength's pass the input is
            // traversed size + 1 times; a one-shot iterable would yield nothing after the first
            // pass.
            Iterator<byte[]> iterator = iterable.iterator();
            int seed4 = state;
            int mixed4 = ((seed4 | 0x77) << 1) - (seed4 ^ 0x77);
            flag = mixed4 % 128;
            int parity4 = mixed4 % 2;
            // The accumulator for this index starts at 0, the XOR identity, so a single input
            // array comes out unchanged.
            byte value = 0;
            while (true) {
                // Once every array has been visited, the accumulated XOR is stored and the inner
                // loop is left so the outer loop moves to the next index.
                if ((iterator.hasNext() ? 0 : 1) != 0) {
                    result[index] = value;
                    // advances the index by one
                    int indexLow = index & 0x1b;
                    int indexSum = indexLow - ~-(-(index ^ 0x1b | indexLow)) - 1;
                    int sumLow = indexSum & ~0x19;
                    int doubled = (indexSum ^ 0xffffffe6 | sumLow) << 1;
                    int negated = -((indexSum | 0xffffffe6) & ~sumLow);
                    // The steps reduce to index + 27 followed by + 0xffffffe6 (that is, -26); for
                    // index 0, indexSum is 27, and 27 - 26 = 1.
                    index = ((doubled | negated) << 1) - (doubled ^ negated);
                    int sum5 = flag + 24;
                    int mixed5 = ((sum5 | 0xffffffff) << 1) - ~sum5;
                    state = mixed5 % 128;
                    int parity5 = mixed5 % 2;
                    break;
                }
                int seed6 = flag;
                int low6 = seed6 & 0x1f;
                int high6 = -(-(seed6 ^ 0x1f | low6));
                int mixed6 = (low6 & high6) + (high6 | low6);
                state = mixed6 % 128;
                combine: {
                    byte[] next;
                    if ((mixed6 % 2 == 0 ? 1 : 0) != 1) {
                        next = iterator.next();
                        // 89 marks an empty array, which is skipped so that index % next.length
                        // never divides by zero.
                        if ((next.length != 0 ? 77 : 89) == 89) {
                            break combine;
                        }
                    } else {
                        next = iterator.next();
                        int nextLength = next.length;
                        int empty;
                        try {
                            int trap = ((Object[]) null).length;
                            empty = nextLength != 0 ? 0 : 1;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (empty != 0) {
                            break combine;
                        }
                    }
                    // The modulo makes shorter arrays wrap around: with length 3 and index 4,
                    // element 1 is used.
                    byte current = next[index % next.length];
                    int left = (current & 0 | ~current & ~0) & value;
                    int right = (value | 0xffffffff) & ~(value & ~0) & current;
                    // left is ~current & value and right is ~value & current, and (right & left) |
                    // (left ^ right) equals left | right, so this is value ^ current; for example
                    // 0x0F and 0x3C give 0x33.
                    value = (byte) (right & left | left ^ right);
                    int seed7 = flag;
                    int low7 = seed7 & 1;
                    int mixed7 = ((seed7 | 1) & ~low7) - ~(low7 << 1) - 1;
                    state = mixed7 % 128;
                    int parity7 = mixed7 % 2;
                }
                int sum8 = flag + 121 - 1 - 1;
                state = sum8 % 128;
                int parity8 = sum8 % 2;
            }
        }
        int seed9 = state;
        int low9 = seed9 & 0x67;
        int high9 = -(-(seed9 ^ 0x67 | low9));
        int mixed9 = (low9 ^ high9) + ((high9 & low9) << 1);
        flag = mixed9 % 128;
        if ((mixed9 % 2 != 0 ? 1 : zero) != 1) {
            return result;
        }
        try {
            int trap = ((Object[]) null).length;
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Each call to the returned Iterable's iterator() builds a new ByteArrayIterator at position 0
     * over the same captured array, so the Iterable can be iterated many times and shows later
     * writes to that array.
     */
    public static Iterable<Byte> values(byte... bytes) {
        int seed = flag;
        int doubled = (seed ^ 0xf | seed & 0xf) << 1;
        int negated = -(~seed & 0xf | seed & ~0xf);
        int mixed = ((doubled | negated) << 1) - (negated ^ doubled);
        state = mixed % 128;
        Iterable<Byte> iterable;
        // Both lambdas call iteratorOf(bytes) and return its iterator; the branch only follows the
        // parity of the mixed counter.
        if ((mixed % 2 == 0 ? 94 : 97) != 94) {
            iterable = () -> {
                int lambdaSeed = state;
                int lambdaMixed = (lambdaSeed & ~0x43 | ~lambdaSeed & 0x43) - ~((lambdaSeed & 0x43) << 1) - 1;
                flag = lambdaMixed % 128;
                int lambdaParity = lambdaMixed % 2;
                Iterator<Byte> iterator = iteratorOf(bytes);
                int lambdaSeed2 = flag;
                int lambdaMixed2 = (lambdaSeed2 ^ 0x21) + ((lambdaSeed2 & 0x21) << 1);
                state = lambdaMixed2 % 128;
                if ((lambdaMixed2 % 2 == 0 ? 0 : 1) != 1) {
                    try {
                        ((ByteHelpers) null).superHashCode();
                        return iterator;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return iterator;
            };
        } else {
            iterable = () -> {
                int lambdaSeed = state;
                int lambdaMixed = (lambdaSeed & ~0x43 | ~lambdaSeed & 0x43) - ~((lambdaSeed & 0x43) << 1) - 1;
                flag = lambdaMixed % 128;
                int lambdaParity = lambdaMixed % 2;
                Iterator<Byte> iterator = iteratorOf(bytes);
                int lambdaSeed2 = flag;
                int lambdaMixed2 = (lambdaSeed2 ^ 0x21) + ((lambdaSeed2 & 0x21) << 1);
                state = lambdaMixed2 % 128;
                if ((lambdaMixed2 % 2 == 0 ? 0 : 1) != 1) {
                    try {
                        ((ByteHelpers) null).superHashCode();
                        return iterator;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return iterator;
            };
            try {
                ((ByteHelpers) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int seed2 = flag;
        int sum2 = (seed2 ^ 0x1a) + ((seed2 & 0x1a) << 1);
        int mixed2 = ((sum2 | 0xffffffff) << 1) - ~sum2;
        state = mixed2 % 128;
        if ((mixed2 % 2 == 0 ? 7 : 18) != 18) {
            try {
                ((ByteHelpers) null).superHashCode();
                return iterable;
            } catch (Throwable e) {
                throw e;
            }
        }
        return iterable;
    }

    private static Iterator<Byte> iteratorOf(byte... bytes) {
        // The raw ByteArrayIterator is returned as Iterator<Byte>, which matches at run time
        // because its next returns a Byte.
        ByteArrayIterator iterator = new ByteArrayIterator(bytes);
        int sum = flag + 117;
        state = sum % 128;
        int parity = sum % 2;
        return iterator;
    }

    // Splits a byte into its eight bits, lowest bit first.
    public static List<Boolean> values(byte b) {
        // Each bit test picks one of two branches that differ in the Boolean stored and in how
        // flag and state are updated; for b = (byte) 0x81 the list is [true, false, false, false,
        // false, false, false, true].
        int seed = flag;
        int mixed = ((seed | 9) << 1) - (seed ^ 9);
        int counter = mixed % 128;
        state = counter;
        int parity = mixed % 2;
        // A boxed array, so Arrays.asList can wrap it directly; index i holds bit i.
        Boolean[] bits = new Boolean[8];
        // bit7 starts false and is set only in the branch taken when the top bit is set.
        boolean bit7 = false;
        boolean bit0;
        if (((b & 1) != 0 ? 1 : 0) != 0) {
            int step = (counter & 0x4d) + (counter | 0x4d);
            int next = step % 128;
            flag = next;
            int check = step % 2;
            int mix = ((next | 0x37) << 1) - (next ^ 0x37);
            state = mix % 128;
            int check2 = mix % 2;
            bit0 = true;
        } else {
            seed += 123;
            int step = seed - 1 - 0 - 1;
            state = step % 128;
            int check = step % 2;
            bit0 = false;
        }
        bits[0] = bit0;
        boolean bit1;
        if (((b & 2) != 0 ? 63 : 85) != 85) {
            int step = flag + 111;
            int next = state = step % 128;
            int check = step % 2;
            int sum = next + 77 - 1;
            int mix = ~sum + ((sum & ~0) << 1);
            flag = mix % 128;
            int check2 = mix % 2;
            bit1 = true;
        } else {
            int base = state;
            int mix = ((base | 0x1b) << 1) - (base ^ 0x1b);
            flag = mix % 128;
            int check = mix % 2;
            bit1 = false;
        }
        bits[1] = bit1;
        int marker = 69;
        boolean bit2;
        if (((b & 4) != 0 ? 1 : 0) != 0) {
            int base = state;
            int low = base & 0x45;
            int high = -(-(base ^ 0x45 | low));
            int step = (low & high) + (high | low);
            int next = flag = step % 128;
            int check = step % 2;
            int sum = next + 111 - 1;
            int mix = (sum & ~0) + (sum | 0xffffffff);
            state = mix % 128;
            int check2 = mix % 2;
            bit2 = true;
        } else {
            int base = state;
            int mix = (base & 0x66) + (base | 0x66) - 1;
            flag = mix % 128;
            int check = mix % 2;
            bit2 = false;
        }
        bits[2] = bit2;
        boolean bit3;
        if (((b & 8) != 0 ? 84 : 92) != 92) {
            int base = flag;
            int low = base & 0x31;
            int step = low + (base ^ 0x31 | low);
            int next = step % 128;
            state = next;
            int check = step % 2;
            int low2 = next & 0x3f;
            int high2 = (0x3f | next) & ~low2;
            int doubled = -(-(low2 << 1));
            int mix = (high2 ^ doubled) + ((high2 & doubled) << 1);
            flag = mix % 128;
            int check2 = mix % 2;
            bit3 = true;
        } else {
            int base = state;
            int xored = base ^ 0x79;
            int doubled = (base & 0x79) << 1;
            int mix = (xored & doubled) + (doubled | xored);
            flag = mix % 128;
            int check = mix % 2;
            bit3 = false;
        }
        bits[3] = bit3;
        boolean bit4;
        // The test is inverted here: the first branch runs when bit 4 is clear and stores false.
        if (((b & 0x10) != 0 ? 0 : 1) != 0) {
            int base = flag;
            int xored = base ^ 0x73;
            int doubled = -(-((base & 0x73) << 1));
            int mix = (xored & doubled) + (doubled | xored);
            state = mix % 128;
            int check = mix % 2;
            bit4 = false;
        } else {
            int base = flag;
            int step = (base & 0x75) + (base | 0x75);
            int next = step % 128;
            state = next;
            int check = step % 2;
            int mix = (next ^ 0x58) + ((next & 0x58) << 1) - 1;
            flag = mix % 128;
            int check2 = mix % 2;
            bit4 = true;
        }
        bits[4] = bit4;
        boolean bit5;
        if (((b & 0x20) != 0 ? 1 : 0) != 0) {
            int base = state;
            int xored = base ^ 0x4b;
            int doubled = (base & 0x4b | xored) << 1;
            int negated = -xored;
            int step = (doubled ^ negated) + ((doubled & negated) << 1);
            int next = step % 128;
            flag = next;
            bit5 = true;
            int mix = ((next | 0x5f) << 1) - (next ^ 0x5f);
            state = mix % 128;
            int check = mix % 2;
        } else {
            int base = flag;
            int low = base & 0x27;
            int mix = low + (base ^ 0x27 | low);
            state = mix % 128;
            int check = mix % 2;
            bit5 = false;
        }
        bits[5] = bit5;
        boolean bit6;
        if (((b & 0x40) != 0 ? 1 : 0) != 0) {
            int base = state;
            int low = base & 0x4d;
            int high = base ^ 0x4d | low;
            int step = (low & high) + (high | low);
            int next = step % 128;
            flag = next;
            int check = step % 2;
            int doubled = (next | 0x5f) << 1;
            int negated = -(~next & 0x5f | next & ~0x5f);
            int mix = ((doubled | negated) << 1) - (negated ^ doubled);
            state = mix % 128;
            int check2 = mix % 2;
            bit6 = true;
        } else {
            int base = flag;
            int low = base & 0xd;
            int doubled = (base ^ 0xd | low) << 1;
            int negated = -((base | 0xd) & ~low);
            int mix = (doubled ^ negated) + ((negated & doubled) << 1);
            state = mix % 128;
            int check = mix % 2;
            bit6 = false;
        }
        bits[6] = bit6;
        int tail;
        // 29 means bit 7 is set; b is sign-extended to int, so any negative byte takes the else
        // branch and sets bit7.
        if (((b & 0x80) != 0 ? 29 : 72) != 29) {
            int base = flag;
            int low = base & 0xf;
            int doubled = (base ^ 0xf | low) << 1;
            int negated = -((base | 0xf) & ~low);
            tail = (doubled ^ negated) + ((negated & doubled) << 1);
            state = tail % 128;
        } else {
            int step = flag + 1;
            int next = step % 128;
            state = next;
            bit7 = true;
            int low = next & 0x69;
            int high = -(-(next ^ 0x69 | low));
            tail = (low ^ high) + ((low & high) << 1);
            flag = tail % 128;
        }
        int tailParity = tail % 2;
        bits[7] = bit7;
        // Arrays.asList returns a fixed-size list backed by bits: set works, while add and remove
        // throw UnsupportedOperationException.
        List<Boolean> list = Arrays.asList(bits);
        int finalSum = flag + 63 - 1 - 1;
        state = finalSum % 128;
        if ((finalSum % 2 == 0 ? 38 : 94) != 38) {
            return list;
        }
        try {
            ((ByteHelpers) null).superHashCode();
            return list;
        } catch (Throwable e) {
            throw e;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
