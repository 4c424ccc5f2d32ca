/*
 * Turns an Iterable into an endless Iterator that cycles through it, taking a fresh iterator from
 * the source whenever the current one is used up. wrap builds the instance, and the constructor
 * takes the first iterator at once. hasNext and next each check for exhaustion and restart before
 * answering, so callers may call next without hasNext. With List.of(1, 2), successive next calls
 * return 1, 2, 1, 2, and so on. An empty source gives an empty iterator on every restart, which
 * ends the cycle. The static fields are shared by all instances and rewritten on each call.
 */
package com.welrorel.protection.functional;

import java.util.Iterator;

public final class RestartableIterator<E> implements Iterator<E> {
    // Scratch state for the parity checks below; some parities deliberately raise an exception
    private static int lastState;
    private static int counter = 1;
    /**
     * Wraps {@code source} to provide a {@link Iterator} that restarts the source when it is
     * exhausted. For example,
     *
     * {@snippet :
     * // Returns an iterator that infinitely returns 1, 2, 1, 2, 1, ...
     * var iterator = RestartableIterator.wrap(List.of(1, 2));
     * }
     *
     * @param source the source iterable to restart
     * @return a shiny new iterator that restarts {@code source} when it is exhausted
     * @param <E> the type of elements returned by this iterator
     */
    public static <E> Iterator<E> wrap(Iterable<E> source) {
        // The constructor calls source.iterator() immediately, so that work happens at wrap time
        // rather than at the first hasNext.
        var res = new RestartableIterator<>(source);
        var xorResult = counter & ~115 | ~counter & 115;
        var carry = -(-((counter & 115) << 1));
        var sum = (xorResult ^ carry) + ((carry & xorResult) << 1);
        lastState = sum % 128;
        if (sum % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
                return res;
            } catch (Exception e) {
                throw e;
            }
        }
        return res;
    }

    /**
     * Kept so iterator() can be called again on every restart; if a second call yields no
     * elements, the cycle stops after the first pass.
     */
    private final Iterable<E> source;
    /**
     * Not final, because it is replaced each time it runs out; it is non-null from construction
     * onward.
     */
    private Iterator<E> iterator;

    private RestartableIterator(Iterable<E> source) {
        this.source = source;
        iterator = source.iterator();
    }

    @Override
    public final boolean hasNext() {
        var xorResult = (lastState ^ 23) + ((lastState & 23) << 1);
        counter = xorResult % 128;
        var parity = xorResult % 2;
        // At most one restart is tried per call: if the fresh iterator is empty too, it is not
        // retried, so an empty source returns false instead of looping forever.
        if (!iterator.hasNext()) {
            var andResult = lastState & 39;
            var notInt = andResult - ~(lastState ^ 39 | andResult) - 1;
            counter = notInt % 128;
            if (notInt % 2 != 0) {
                iterator = source.iterator();
            } else {
                iterator = source.iterator();
                try {
                    ((RestartableIterator<?>) null).superHashCode();
                } catch (Exception e) {
                    throw e;
                }
            }
            var xorResult3 = ((counter | 100) << 1) - (counter ^ 100);
            var checkParity = ~xorResult3 + ((xorResult3 & ~0) << 1);
            lastState = checkParity % 128;
            var parity3 = checkParity % 2;
        }
        // After a restart this asks the new iterator, so the result stays true as long as each
        // fresh iterator from source has elements.
        var returnBoolean = iterator.hasNext();
        var xorResult2 = (counter ^ 51) + ((counter & 51) << 1);
        lastState = xorResult2 % 128;
        if (xorResult2 % 2 != 0) {
            try {
                int quotient = 30 / 0;
                return returnBoolean;
            } catch (Exception e) {
                throw e;
            }
        }
        return returnBoolean;
    }

    @Override
    public final E next() {
        var checkParity = ((counter | 35) << 1) - (counter ^ 35);
        lastState = checkParity % 128;
        var parity = checkParity % 2;
        // Same restart as in hasNext: with List.of(1, 2), a third next call finds the old iterator
        // exhausted, takes a new one and returns 1.
        if (!iterator.hasNext()) {
            var restart = lastState + 47;
            counter = restart % 128;
            if (restart % 2 == 0) {
                iterator = source.iterator();
                try {
                    int length = ((Object[]) null).length;
                } catch (Exception e) {
                    throw e;
                }
            } else {
                iterator = source.iterator();
            }
            var andResult = lastState & 63;
            var xorResult3 = (lastState | 63) & ~andResult;
            var notInt3 = -(-(andResult << 1));
            var sum3 = (xorResult3 & notInt3) + (xorResult3 | notInt3);
            counter = sum3 % 128;
            var parity3 = sum3 % 2;
        }
        // With an empty source the fresh iterator is empty as well, so this throws whatever its
        // next throws, NoSuchElementException for standard collections.
        E returnValue = iterator.next();
        var andResult2 = counter & 21;
        var orResult2 = counter ^ 21 | andResult2;
        var xorResult2 = (andResult2 & orResult2) + (orResult2 | andResult2);
        lastState = xorResult2 % 128;
        if (xorResult2 % 2 != 0) {
            try {
                int quotient = 28 / 0;
                return returnValue;
            } catch (Exception e) {
                throw e;
            }
        }
        return returnValue;
    }

    /**
     * Removal goes to the current iterator only. After next returns 2 from List.of(1, 2), a
     * hasNext call replaces the iterator, and a following remove reaches the fresh iterator, which
     * has returned nothing yet; standard collection iterators then throw IllegalStateException.
     */
    @Override
    public final void remove() {
        var xorResult = counter + 2 - 1;
        lastState = xorResult % 128;
        if (xorResult % 2 != 0) {
            iterator.remove();
            try {
                ((RestartableIterator<?>) null).superHashCode();
            } catch (Exception e) {
                throw e;
            }
        } else {
            iterator.remove();
        }
        var checkOddEven = ((counter | 5) << 1) - ~-(~counter & 5 | counter & ~5) - 1;
        lastState = checkOddEven % 128;
        var parity = checkOddEven % 2;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
