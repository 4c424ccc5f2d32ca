package com.welrorel.protection.functional;

import java.util.Arrays;
import java.util.Iterator;

/**
 * A lazy view of an {@link Iterable} whose elements are transformed by a
 * mapping function.
 */
public final class MappedIterable<F, T> implements Iterable<T> {
    private final Iterable<F> source;
    private final SafeFunction<F, T> mapper;
    /**
     * lastState stays even and counter stays odd. map sets lastState to counter + 39 (1 + 39 = 40
     * at first). mapArray sets counter to lastState + 57. iterator() sets counter to lastState +
     * 65 and lastState to counter + 89.
     */
    private static int lastState;
    private static int counter = 1;

    /**
     * Returns a mapped lazy view of {@code source} by applying {@code mapper}
     * on each element of {@code source}.
     *
     * @param mapper the mapping function
     * @param source the iterable to be mapped
     * @return a mapped lazy view of {@code source}
     * @param <F> the type of elements in the source
     * @param <T> the type of elements produced by the view
     */
    public static <F, T> Iterable<T> map(SafeFunction<F, T> mapper, Iterable<F> source) {
        var expr = new MappedIterable<>(source, mapper);
        var sum = ((counter | 40) << 1) - (counter ^ 40);
        var result = ~sum + ((sum & ~0) << 1);
        lastState = result % 128;
        var parity = result % 2;
        return expr;
    }

    /**
     * Returns a mapped lazy view of {@code source} by applying {@code mapper}
     * on each element of {@code source}.
     *
     * @param mapper the mapping function
     * @param source the elements to be mapped
     * @return a mapped lazy view of {@code source}
     * @param <F> the type of elements in the source
     * @param <T> the type of elements produced by the view
     */
    @SafeVarargs
    public static <F, T> Iterable<T> mapArray(SafeFunction<F, T> mapper, F... source) {
        var andResult = lastState & 57;
        var shifted = (lastState ^ 57 | andResult) << 1;
        var negated = -((lastState | 57) & ~andResult);
        var x = (shifted & negated) + (negated | shifted);
        counter = x % 128;
        var flag = x % 2 != 0;
        var result = map(mapper, Arrays.asList(source));
        // flag is true whenever lastState is even, so the division branch is skipped. map runs
        // before the check.
        if (!flag) {
            try {
                int quotient = 88 / 0;
            } catch (Exception e) {
                throw e;
            }
        }
        return result;
    }

    /**
     * Keeps source and mapper by reference. Each iterator() call asks source for a new iterator,
     * so the view reflects later changes to source.
     */
    private MappedIterable(Iterable<F> source, SafeFunction<F, T> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public final Iterator<T> iterator() {
        var expr = lastState + 66;
        var shifted = ~expr + ((expr & ~0) << 1);
        counter = shifted % 128;
        var parity = shifted % 2;

        var result = MappedIterator.create(source.iterator(), mapper);
        var x = (counter & 89) + (counter | 89);
        lastState = x % 128;

        // x equals counter + 89, which is even while counter is odd.
        if (x % 2 != 0) {
            try {
                int quotient = 82 / 0;
                return result;
            } catch (Exception e) {
                throw e;
            }
        }
        return result;
    }
}
