/*
 * Walks a byte array one element at a time as a raw Iterator, handing out each byte boxed as a
 * Byte. hasNext compares the position with the array length, and next delegates to nextByte, which
 * reads the current byte and moves the position forward. Every call also rewrites the two static
 * counters, so all instances share and change the same counter state.
 */
package app.tango.o;

import java.util.Iterator;
import java.util.NoSuchElementException;

final class ByteArrayIterator implements Iterator {
    /**
     * Static, so it is shared by every instance; hasNext and nextByte read it to choose branches
     * and write it back after mixing.
     */
    private static int stateCounter;
    private static int flag = 1;
    private byte[] bytes;
    /**
     * Index of the next byte to hand out; starts at 0, and only nextByte moves it, one step per
     * returned byte.
     */
    private int position;

    ByteArrayIterator(byte[] bArr) {
        this.bytes = bArr;
        this.position = 0;
    }

    @Override
    public final boolean hasNext() {
        int seed = stateCounter;
        int sum = seed + 122 - 1;
        int mixed = sum % 128;
        flag = mixed;
        int parity = sum % 2;
        // marker is 60 once position has reached the array length, which sends control to the
        // exhausted path that returns false.
        int marker = this.position < this.bytes.length ? 44 : 60;
        boolean z = false;
        if (marker != 60) {
            int low = mixed & 3;
            int doubled = (mixed ^ 3 | low) << 1;
            int negated = -(~low & (mixed | 3));
            // The bitwise steps reduce to mixed + 3; for example mixed 10 gives 2*(10|3) - (10^3)
            // = 22 - 9 = 13, and the returned value follows the parity of this sum.
            int sum2 = ((doubled | negated) << 1) - (doubled ^ negated);
            stateCounter = sum2 % 128;
            if ((sum2 % 2 != 0 ? 45 : 7) != 45) {
                z = true;
            }
            int sum3 = (mixed & ~0x4f | ~mixed & 0x4f) + ((0x4f & mixed) << 1);
            stateCounter = sum3 % 128;
            if ((sum3 % 2 != 0 ? 70 : 96) != 70) {
                return z;
            }
            try {
                ((ByteArrayIterator) null).superHashCode();
                return z;
            } catch (Throwable e) {
                throw e;
            }
        }
        int sum4 = ((seed | 0x11) << 1) - (~seed & 0x11 | seed & ~0x11);
        flag = sum4 % 128;
        if ((sum4 % 2 == 0 ? 1 : 0) != 1) {
            return false;
        }
        try {
            int trap = ((Object[]) null).length;
            return false;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Object next() {
        int seed = stateCounter;
        int sum = (seed & 0x23) + (seed | 0x23);
        flag = sum % 128;
        int parity = sum % 2;
        // next only adds counter updates around nextByte; the boxed byte it gets is returned
        // unchanged.
        Byte nextByte = nextByte();
        int seed2 = stateCounter;
        int low = seed2 & 0x45;
        int sum2 = ((seed2 ^ 0x45 | low) << 1) - ~-((seed2 | 0x45) & ~low) - 1;
        flag = sum2 % 128;
        int parity2 = sum2 % 2;
        return nextByte;
    }

    private Byte nextByte() {
        int sum = stateCounter + 126;
        int zero = 0;
        int mixed = sum - 0 - 1;
        flag = mixed % 128;
        available: {
            if ((mixed % 2 == 0 ? 84 : 83) != 84) {
                if (this.position == this.bytes.length) {
                    break available;
                }
            } else {
                int current = this.position;
                int length = this.bytes.length;
                try {
                    ((ByteArrayIterator) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
                if (current == length) {
                    break available;
                }
            }
            byte[] source = this.bytes;
            int current = this.position;
            // advances the position by one
            int plusTwo = current + 2;
            // The or with -1 gives -1, which shifts to -2, and subtracting ~plusTwo adds plusTwo +
            // 1; with current 3, plusTwo is 5 and -2 - (-6) = 4.
            this.position = ((plusTwo | 0xffffffff) << 1) - ~plusTwo;
            // The read uses the old position, so the first call returns element 0.
            Byte valueOf = source[current];
            int base = stateCounter;
            int step = (base & 0x58) + (base | 0x58);
            int mix = ~step + ((step & ~0) << 1);
            flag = mix % 128;
            if ((mix % 2 == 0 ? 1 : zero) != 1) {
                return valueOf;
            }
            try {
                int trap = ((Object[]) null).length;
                return valueOf;
            } catch (Throwable e) {
                throw e;
            }
        }
        // Reached only when position equals the length, so asking for a byte past the end throws
        // NoSuchElementException rather than an index error.
        throw new NoSuchElementException();
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
