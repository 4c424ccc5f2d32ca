/*
 * Wraps an int bit mask, built by setting flags one at a time through Builder, with value
 * equality, a hash equal to the mask and a hexadecimal toString. The outer class and Builder each
 * keep two static counters. Both start with sequenceState even and stateIndex odd. Each update
 * sets one counter to the other plus an odd constant, taken mod 128 on positive values, so those
 * parities never change. As a result, every parity check takes the plain branch rather than the
 * throwing one.
 */
package app.tango.internal;

public final class FlagSet {
    // Static step counters that steer the opaque branches below.
    private static int sequenceState;
    private static int stateIndex = 1;
    public final int value;

    /**
     * Accumulates a mask in flags, starting at zero, and hands it to a new FlagSet on build().
     * Nothing resets it, so reusing one builder keeps the earlier bits.
     */
    public static final class Builder {
        private static int sequenceState;
        private static int stateIndex = 1;
        private int flags;

        /**
         * The byte parameter only selects this package-visible constructor; its value is ignored.
         */
        Builder(byte unused) {
            this();
        }

        /**
         * When enable is false, flags is left unchanged. Otherwise the bit is OR-ed in, so setting
         * the same bit twice has no further effect.
         */
        public final Builder setFlag(int flag, boolean enable) {
            int current = stateIndex;
            int common = current & 0x65;
            int exclusive = ~common & (current | 0x65);
            int carry = -(-(common << 1));
            int sum = (exclusive ^ carry) + ((carry & exclusive) << 1);
            sequenceState = sum % 128;
            int parity = sum % 2;
            if ((enable ? 99 : 13) != 13) {
                int setCommon = current & 0x61;
                // setNext is current + 97, since (x & k) + (x | k) equals x + k. current is odd,
                // so setNext is even and the else branch is taken.
                int setNext = setCommon - ~-(-(current ^ 0x61 | setCommon)) - 1;
                sequenceState = setNext % 128;
                int updated;
                if ((setNext % 2 != 0 ? 1 : 0) != 0) {
                    int existing = flags;
                    // This branch computes existing ^ flag; it is not reached while stateIndex
                    // stays odd.
                    int overlap = existing & flag;
                    updated = (flag ^ existing | overlap) & (~(overlap & ~0) & (overlap | 0xffffffff));
                } else {
                    int existing = flags;
                    // (flag & existing) | (existing ^ flag) equals existing | flag. For example,
                    // flags 1 with flag 4 gives 5, and setting 4 again keeps 5.
                    updated = flag & existing | existing ^ flag;
                }
                flags = updated;
                int tailCommon = current & 9;
                int tailMixed = -(-(current ^ 9 | tailCommon));
                int tailSum = (tailCommon ^ tailMixed) + ((tailCommon & tailMixed) << 1);
                sequenceState = tailSum % 128;
                int tailParity = tailSum % 2;
            }
            int end = sequenceState;
            int endCommon = end & 0xd;
            // endSum is end + 13 with end even, so endSum is odd and the method returns this
            // without the null call.
            int endSum = endCommon + (end ^ 0xd | endCommon);
            stateIndex = endSum % 128;
            if ((endSum % 2 == 0 ? 57 : 23) != 23) {
                try {
                    ((Builder) null).superHashCode();
                    return this;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return this;
        }

        public final FlagSet build() {
            FlagSet flagSet = new FlagSet(flags, (byte) 0);
            int current = stateIndex;
            // doubled is current + 68, and adding doubled | -1, which is -1, gives next = current
            // + 67. That is even for odd current, so flagSet is returned directly.
            int doubled = ((current | 0x44) << 1) - (current ^ 0x44);
            int next = (doubled & ~0) + (doubled | 0xffffffff);
            sequenceState = next % 128;
            if ((next % 2 != 0 ? 0 : 1) != 0) {
                return flagSet;
            }
            try {
                int trap = 76 / 0;
                return flagSet;
            } catch (Throwable e) {
                throw e;
            }
        }

        private Builder() {}

        private int superHashCode() {
            return super.hashCode();
        }
    }

    FlagSet(int value, byte unused) {
        this(value);
    }

    /**
     * value is final and set once, so a FlagSet never changes after build.
     */
    private FlagSet(int _value) {
        this.value = _value;
    }

    @Override
    public final boolean equals(Object obj) {
        int state = sequenceState;
        int doubled = ((state | 0x36) << 1) - (state ^ 0x36);
        int next = ~doubled + ((doubled & ~0) << 1);
        int nextState = next % 128;
        stateIndex = nextState;
        int parity = next % 2;
        // The same reference returns true at once. A null obj skips the labeled block and ends in
        // the false tail.
        if ((this == obj ? 0 : 1) != 1) {
            int shifted = (nextState ^ 0x33 | nextState & 0x33) << 1;
            int negated = -(0x33 & ~nextState | nextState & ~0x33);
            int sum = ((shifted | negated) << 1) - (negated ^ shifted);
            sequenceState = sum % 128;
            int sumParity = sum % 2;
            return true;
        }
        mismatch: {
            if ((obj != null ? 1 : 0) != 0) {
                int common = state & 0x1f;
                int shifted = (state ^ 0x1f | common) << 1;
                int negated = -((state | 0x1f) & ~common);
                int sum = ((shifted | negated) << 1) - (negated ^ shifted);
                stateIndex = sum % 128;
                // sum is state + 31 with state even, so it is odd and the else-if class comparison
                // runs instead of this block.
                if ((sum % 2 == 0 ? 1 : 0) != 0) {
                    Class ownClass = getClass();
                    Class otherClass = obj.getClass();
                    int verdict;
                    try {
                        int length = ((Object[]) null).length;
                        verdict = ownClass != otherClass ? 88 : 26;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (verdict != 26) {
                        break mismatch;
                    }
                } else if ((getClass() != obj.getClass() ? 98 : 9) == 98) {
                    break mismatch;
                }
                // Only objects of exactly this class get here, so the cast holds and equality
                // comes down to the mask values.
                FlagSet other = (FlagSet) obj;
                if ((value == other.value ? 0 : 1) != 1) {
                    int eqState = sequenceState;
                    int eqCommon = eqState & 0x41;
                    int eqMixed = eqState ^ 0x41 | eqCommon;
                    int eqSum = (eqCommon & eqMixed) + (eqCommon | eqMixed);
                    stateIndex = eqSum % 128;
                    int eqParity = eqSum % 2;
                    int eqOverlap = eqState & 0x73;
                    int eqNext = eqOverlap - ~-(-(eqState ^ 0x73 | eqOverlap)) - 1;
                    stateIndex = eqNext % 128;
                    int eqNextParity = eqNext % 2;
                    return true;
                }
                int neState = sequenceState;
                int neNext = (neState ^ 0x59) - ~((neState & 0x59) << 1) - 1;
                stateIndex = neNext % 128;
                int neParity = neNext % 2;
                return false;
            }
        }
        int tail = stateIndex;
        int tailCommon = tail & 0x21;
        int tailNext = ((tail | 0x21) & ~tailCommon) + (tailCommon << 1);
        sequenceState = tailNext % 128;
        // tailNext is stateIndex + 33, which is even, so false is returned without the division.
        if ((tailNext % 2 != 0 ? 1 : 0) != 1) {
            return false;
        }
        try {
            int trap = 66 / 0;
            return false;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final int hashCode() {
        int step = stateIndex + 81 - 1;
        int next = ((step | 0xffffffff) << 1) - ~step;
        sequenceState = next % 128;
        int hash;
        // next is stateIndex + 79, which is even, so the else branch returns value. Equal masks
        // therefore share a hash, matching equals.
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            hash = value;
            try {
                int trap = 81 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            hash = value;
        }
        return hash;
    }

    public static Builder newBuilder() {
        Builder builder = new Builder((byte) 0);
        int state = sequenceState;
        int next = (state & ~0x3b | ~state & 0x3b) + ((state & 0x3b) << 1);
        stateIndex = next % 128;
        int parity = next % 2;
        return builder;
    }

    @Override
    public final String toString() {
        int current = stateIndex;
        int common = current & 0x7b;
        int next = ((current ^ 0x7b | common) << 1) - ~-((current | 0x7b) & ~common) - 1;
        sequenceState = next % 128;
        int parity = next % 2;
        // Integer.toHexString prints the mask unsigned in lowercase hex, for example 5 as "5" and
        // 160 as "a0".
        String hexString = Integer.toHexString(value);
        int after = sequenceState;
        int afterCommon = after & 3;
        int afterAny = after | 3;
        int afterSum = (afterCommon & afterAny) + (afterAny | afterCommon);
        stateIndex = afterSum % 128;
        if ((afterSum % 2 == 0 ? 0 : 1) != 1) {
            try {
                int trap = 16 / 0;
                return hexString;
            } catch (Throwable e) {
                throw e;
            }
        }
        return hexString;
    }
}
