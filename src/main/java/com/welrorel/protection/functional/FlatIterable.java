package com.welrorel.protection.functional;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Flattens {@link Iterable}s in lazy mode. For example, the expression
 *
 * {@snippet :
 * // Returns an Iterable yielding 1, 2, 3, 4, 5
 * FlatIterable.flatten(
 *     List.of(1, 2),
 *     List.of(3, 4),
 *     List.of(5));
 * }
 * is equivalent to
 * {@snippet :
 * FlatIterable.flatten(List.of(List.of(1, 2), List.of(3, 4), List.of(5)))
 * }
 */
public final class FlatIterable<E> implements Iterable<E> {

    /**
     * counter stays odd and flattenState stays even. The static block sets flattenState to 1 + 109
     * = 110. If that sum were odd, class initialization would fail with
     * ExceptionInInitializerError.
     */
    private static int flattenState;
    private static int counter = 1;

    static {
        int expr2 = (counter | 109);
        int expr3 = (expr2 & (~(counter & 109)));
        int expr4 = (counter & 109) << 1;
        int expr5 = -(-expr4);
        int expr6 = (expr3 & expr5) + (expr3 | expr5);
        flattenState = expr6 % 128;
        if (expr6 % 2 != 0) {
            try {
                int unused = 53 / 0;
            } catch (Exception e) {
                throw e;
            }
        }
    }
    /**
     * Returns a lazy iterable which is the result of flattening {@code
     * iterables}.
     *
     * @param iterables the iterables to be flattened in iteration order
     * @return a lazy iterable which is the result of flattening {@code
     *     iterables}
     * @param <T> the type of elements the input iterables contain and also
     *     that of elements the result iterable yields
     */
    @SafeVarargs
    public static <T> Iterable<T> flatten(Iterable<T>... iterables) {
        var expr7 = (flattenState & 4) + (flattenState | 4);
        var expr8 = ~expr7 + ((expr7 & ~0) << 1);
        counter = expr8 % 128;
        var parity = expr8 % 2;
        // Arrays.asList wraps the varargs array without copying. The inner flatten overwrites
        // flattenState before expr10 reads it. From the initial state, counter = 110 + 3 = 113,
        // the inner call sets flattenState = (113 + 25) % 128 = 10, then expr10 = 10 + 121 = 131
        // is odd and counter becomes 3.
        Iterable<T> result = flatten(Arrays.asList(iterables));
        var expr10 = (flattenState & 121) - ~(flattenState | 121) - 1;
        counter = expr10 % 128;

        if (expr10 % 2 == 0) {
            try {
                int quotient = 15 / 0;
            } catch (Exception e) {
                throw e;
            }
        }
        return result;
    }

    /**
     * Returns a lazy iterable which is the result of flattening {@code
     * iterables}.
     *
     * @param iterables the iterables to be flattened in iteration order
     * @return a lazy iterable which is the result of flattening {@code
     *     iterables}
     * @param <T> the type of elements the input iterables contain and also
     *     that of elements the result iterable yields
     */
    public static <T> Iterable<T> flatten(Iterable<Iterable<T>> iterables) {

        var flat = new FlatIterable<>(iterables);
        var expr11 = (counter & 25) - ~-(-(counter | 25)) - 1;
        flattenState = expr11 % 128;
        var parity = expr11 % 2;
        return flat;

    }

    /**
     * Raw, so one static instance maps each nested Iterable to its iterator for every element
     * type.
     */
    private static final SafeFunction iteratorOf = (SafeFunction<Iterable, Iterator>) Iterable::iterator;
    private final Iterable<Iterable<E>> nested;
    /**
     * Keeps nested by reference. Each iterator() call maps it afresh, so later changes to nested
     * show up in later iterations.
     */
    private FlatIterable(Iterable<Iterable<E>> nested) {
        this.nested = nested;
    }

    @Override
    public final Iterator<E> iterator() {
        var andResult = counter & 59;
        var expr12 = andResult + (counter ^ 59 | andResult);
        flattenState = expr12 % 128;
        var parity = expr12 % 2;
        Iterator<E> flat = ConcatIterator.concat(MappedIterable.map(iteratorOf, nested));
        var expr13 = (flattenState & 64) + (flattenState | 64) - 1;
        counter = expr13 % 128;

        // expr13 equals flattenState + 63, which is odd while flattenState is even, so this
        // returns without the null access.
        if (expr13 % 2 == 0) {
            try {
                int length = ((Object[]) null).length;
                return flat;
            } catch (Exception e) {
                throw e;
            }
        }
        return flat;
    }
}
