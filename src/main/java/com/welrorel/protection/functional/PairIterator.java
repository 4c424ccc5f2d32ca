/*
 * Turns an iterator of elements into an iterator of adjacent, non-overlapping pairs. wrap is the
 * only way to build one. hasNext pulls the first element of the next pair into the current field.
 * next, through advance, combines that element with the following source element and then clears
 * the field. hasNext and next share this one-slot buffer, so repeated hasNext calls do not consume
 * extra elements. The static counters stepped in every member are shared by all instances.
 */
package com.welrorel.protection.functional;

import app.tango.util.Preconditions;

import java.util.Iterator;

/**
 * Walks a source iterator two elements at a time, yielding each consecutive pair.
 */
public final class PairIterator<E> implements Iterator {
    // Bookkeeping counters stepped by every member.
    private static int stateIndex = 1;
    private static int counter;
    /**
     * Holds the first element of the pending pair between hasNext and next. Null means nothing is
     * buffered, which is why source elements are null-checked before being stored here.
     */
    private E current;
    private final Iterator<E> source;

    /**
     * Returns a Pair2 of the next two source elements and consumes both. It works without a prior
     * hasNext because advance fetches the first element itself. The source's next() is called
     * regardless, so its behaviour when exhausted surfaces here.
     */
    @Override
    public final Object next() {
        int step = stateIndex + 5;
        counter = step % 128;
        com.welrorel.protection.model.Pair2<E, E> pair;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            pair = advance();
        } else {
            pair = advance();
            try {
                ((PairIterator) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int next = stateIndex + 63 - 1 - 0 - 1;
        counter = next % 128;
        if ((next % 2 != 0 ? 55 : 61) != 61) {
            try {
                ((PairIterator) null).superHashCode();
                return pair;
            } catch (Throwable e) {
                throw e;
            }
        }
        return pair;
    }

    /**
     * Exposes instances typed as an iterator of pairs, even though the class implements the raw
     * Iterator. The bit expression works out to counter + 0x6b (counter 5 gives 112), which is
     * stored modulo 128 in stateIndex.
     */
    public static <E> Iterator<com.welrorel.protection.model.Pair2<E, E>> wrap(Iterator<E> source) {
        PairIterator instance = new PairIterator<>(source);
        int base = counter;
        int shifted = (base ^ 0x6b | base & 0x6b) << 1;
        int negated = -(~base & 0x6b | base & ~0x6b);
        int step = ((shifted | negated) << 1) - (negated ^ shifted);
        stateIndex = step % 128;
        int parity = step % 2;
        return instance;
    }

    private PairIterator(Iterator<E> iterator) {
        this.source = iterator;
    }

    /**
     * Checks the source first, so an exhausted source gives false even when an element is
     * buffered. With a buffered element it answers true. Otherwise it takes one element into
     * current and answers whether a partner follows. For a three-element source, the first call
     * buffers the first element and returns true, and next pairs the first and second. The second
     * call then buffers the third and returns false.
     */
    @Override
    public final boolean hasNext() {
        int base = counter;
        int mixed = base & ~0x4f | ~base & 0x4f;
        int carry = (base & 0x4f) << 1;
        int step = ((mixed | carry) << 1) - (carry ^ mixed);
        stateIndex = step % 128;
        checkSource: {
            if ((step % 2 == 0 ? 0 : 1) != 1) {
                boolean hasNext = source.hasNext();
                int flag;
                try {
                    ((PairIterator) null).superHashCode();
                    flag = hasNext ? 0 : 1;
                } catch (Throwable e) {
                    throw e;
                }
                if (flag != 1) {
                    break checkSource;
                }
            } else if ((source.hasNext() ? 82 : 9) == 82) {
                break checkSource;
            }
            int value = counter;
            int low = value & 0x1f;
            int combined = -(-(value ^ 0x1f | low));
            int result = (low ^ combined) + ((combined & low) << 1);
            stateIndex = result % 128;
            int parity = result % 2;
            return false;
        }
        int index = stateIndex;
        int low = index & 0x65;
        int combined = index ^ 0x65 | low;
        int sum = (low ^ combined) + ((low & combined) << 1);
        int next = sum % 128;
        counter = next;
        int parity = sum % 2;
        // A non-null current means an earlier call already buffered the pair's first element, so
        // no source element is consumed again.
        if ((current == null ? 1 : 0) != 1) {
            next += 70;
            int decremented = next - 1;
            stateIndex = decremented % 128;
            int nextParity = decremented % 2;
            return true;
        }
        int shifted = (index ^ 5 | index & 5) << 1;
        int negated = -(~index & 5 | index & ~5);
        int total = ((shifted | negated) << 1) - (negated ^ shifted);
        counter = total % 128;
        boolean hasNext;
        if ((total % 2 != 0 ? 76 : 88) != 88) {
            // checkNotNull rejects null elements, because null in current is the marker for
            // nothing buffered.
            current = Preconditions.checkNotNull(source.next());
            hasNext = source.hasNext();
            try {
                ((PairIterator) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            current = Preconditions.checkNotNull(source.next());
            hasNext = source.hasNext();
        }
        int last = counter;
        int finalStep = ((last | 0x1a) << 1) - (last ^ 0x1a) - 0 - 1;
        stateIndex = finalStep % 128;
        int finalParity = finalStep % 2;
        return hasNext;
    }

    /**
     * Builds the pair from the buffered element, or fetches one when none is buffered, plus the
     * next source element. Only that first element goes through checkNotNull here; the second is
     * passed to Pair2.of as the source returns it.
     */
    private com.welrorel.protection.model.Pair2<E, E> advance() {
        int base = stateIndex;
        int one = 1;
        int step = (base & ~0x35 | ~base & 0x35) - ~((base & 0x35) << 1) - 1;
        int index = step % 128;
        counter = index;
        int parity = step % 2;
        if ((current == null ? 66 : 20) != 20) {
            index += 45;
            stateIndex = index % 128;
            int nextParity = index % 2;
            current = Preconditions.checkNotNull(source.next());
            int value = counter;
            int low = value & 0x13;
            int mixed = ((value ^ 0x13 | low) << 1) - ~-((value | 0x13) & ~low) - 1;
            stateIndex = mixed % 128;
            int mixedParity = mixed % 2;
        }
        com.welrorel.protection.model.Pair2 pair = com.welrorel.protection.model.Pair2.of(current,
                source.next());
        // Clearing the buffer is required; otherwise the next hasNext would see a stored element
        // and report true without consuming a new one.
        current = null;
        int value = counter;
        int low = value & 0x13;
        int combined = value ^ 0x13 | low;
        int result = ((low | combined) << 1) - (combined ^ low);
        stateIndex = result % 128;
        if ((result % 2 == 0 ? 0 : one) != 0) {
            return pair;
        }
        try {
            ((PairIterator) null).superHashCode();
            return pair;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Always throws, so pairs cannot be removed through this iterator.
     */
    @Override
    public final void remove() {
        throw new IllegalStateException();
    }

    /**
     * Returns the identity hash from Object.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
