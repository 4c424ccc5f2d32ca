package com.welrorel.protection.functional;

import java.util.Iterator;

/**
 * Static utility methods for searching {@link Iterable}s.
 */
public final class Filtering {

    /**
     * filterState stays odd and lastState stays even: each write adds an odd constant to the other
     * field, then reduces mod 128. From the start, filter gives lastState = 1 + 111 = 112.
     */
    private static int filterState = 1;
    private static int lastState;

    /**
     * Returns the first element of {@code source} that satisfies
     * {@code predicate}, or an empty result if there is none. For example,
     *
     * {@snippet :
     * // Returns a result holding 1
     * filter(List.of(1, 2, 5, 3, 6, 3), x -> x % 2 == 1);
     * }
     *
     * @param source the iterable to be searched
     * @param predicate the filtering function
     * @return the first element of {@code source} satisfying {@code predicate}, if any
     * @param <T> the type of elements produced by {@code source}
     */
    public static <T> Maybe<T> filter(
            Iterable<T> source, SafeFunction<? super T, Boolean> predicate) {
        var andResult = filterState & 111;
        var expr1 = andResult + (filterState ^ 111 | andResult);
        lastState = expr1 % 128;
        // expr1 equals filterState + 111, so with filterState odd it is even and the division
        // branch is skipped.
        var shouldThrow = expr1 % 2 != 0;
        Maybe<T> match = firstMatch(source.iterator(), predicate);
        if (shouldThrow) {
            try {
                int quotient = 91 / 0;
            } catch (Exception e) {
                throw e;
            }
        }
        return match;
    }

    private static <T> Maybe<T> firstMatch(
            Iterator<T> iterator, SafeFunction<? super T, Boolean> predicate) {
        // Each pass sets filterState to lastState + 51, e.g. 112 + 51 = 163, stored as 35. After
        // the first match the method returns, so later elements are not read.
        while (iterator.hasNext()) {
            var xorResult = lastState ^ 51;
            var shifted = (lastState & 51 | xorResult) << 1;
            var negated = -xorResult;
            var expr2 = ((shifted | negated) << 1) - (shifted ^ negated);
            filterState = expr2 % 128;
            var parity = expr2 % 2;
            var x = iterator.next();
            // The predicate yields a Boolean, so a null result fails on unboxing with
            // NullPointerException.
            if (!predicate.apply(x)) {
                var skipped = filterState + 14 - 1;
                lastState = skipped % 128;
                var skippedParity = skipped % 2;
                continue;
            }
            var andIntegers = lastState & 5;
            var notInt = -(-(lastState | 5));
            var checkOddEven = (andIntegers ^ notInt) + ((notInt & andIntegers) << 1);
            filterState = checkOddEven % 128;
            Maybe<T> match;
            // checkOddEven equals lastState + 5, which is odd while lastState is even, so a match
            // returns through the else branch.
            if (checkOddEven % 2 == 0) {
                match = Maybe.of(x);
                try {
                    int quotient = 39 / 0;
                } catch (Exception e) {
                    throw e;
                }
            } else {
                match = Maybe.of(x);
            }
            return match;
        }
        Maybe<T> empty = Maybe.empty();
        var xorResult = filterState ^ 99;
        var shifted = (filterState & 99 | xorResult) << 1;
        var negated = -xorResult;
        var expr3 = ((shifted | negated) << 1) - (shifted ^ negated);
        lastState = expr3 % 128;
        // expr3 equals filterState + 99, which is even while filterState is odd, so an empty
        // search returns without reaching the null array.
        if (expr3 % 2 != 0) {
            try {
                int a = 10;
                Object[] object = null;
                a /= object.length;
                return empty;
            } catch (Exception e) {
                throw e;
            }
        }
        return empty;
    }
}
