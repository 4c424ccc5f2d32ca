/*
 * Adapts an Iterator so that each element is passed through a mapping function as it is fetched,
 * so nothing is mapped ahead of time. create wraps a source iterator and a mapper. hasNext and
 * remove hand straight off to the source, so exhaustion and removal follow the source's own rules,
 * while next takes one source element and returns the mapper's result. Every call also rewrites
 * static int fields that belong to the class, not to any one iterator.
 */
package com.welrorel.protection.functional;

import java.util.Iterator;

public final class MappedIterator<F, T> implements Iterator<T> {

    /**
     * Returns a mapped lazy view of {@code source} by applying {@code mapper}
     * on each element of {@code source}.
     *
     * @param source the iterator to be mapped
     * @param mapper the mapping function
     * @return a mapped lazy view of {@code source}
     * @param <F> the type of elements in the source
     * @param <T> the type of elements produced by the view
     */
    public static <F, T> Iterator<T> create(Iterator<F> source, SafeFunction<F, T> mapper){
        // The new iterator only keeps references to source and mapper; the source is not read
        // until hasNext or next is called.
        var expr = new MappedIterator<>(source, mapper);

        var result = (lastState & 65) + (lastState | 65);
        counter = result % 128;
        if (result % 2 == 0) {
            try {
                Object[] object = null;
                int a = 10;
                a += object.length;
                return expr;
            } catch (Exception e) {
                throw e;
            }
        }
        return expr;
    }

    /**
     * Every call below advances or changes this iterator, so other code still using the same
     * source iterator will see it move.
     */
    private final Iterator<F> source;
    private final SafeFunction<F, T> mapper;
    /**
     * Both fields are static, so they are shared by all MappedIterator instances; the methods read
     * lastState and overwrite counter on each call.
     */
    private static int lastState;
    private static int counter = 1;

    private MappedIterator(Iterator<F> source, SafeFunction<F, T> mapper) {
        this.mapper = mapper;
        this.source = source;
    }

    @Override
    public final boolean hasNext() {
        var andResult = lastState & 41;
        var xorResult = (lastState | 41) & ~andResult;
        var shifted = andResult << 1;
        var x = (xorResult & shifted) + (xorResult | shifted);
        counter = x % 128;
        var parity = x % 2;

        // The answer comes from the source alone, so the mapped iterator yields exactly as many
        // elements as its source.
        var returnVal = source.hasNext();
        var x2 = ((lastState | 87) << 1) - (lastState ^ 87);
        counter = x2 % 128;

        if (x2 % 2 == 0) {
            try {
                ((MappedIterator<?, ?>) null).superHashCode();
                return returnVal;
            } catch (Exception e) {
                throw e;
            }
        }
        return returnVal;
    }

    @Override
    public final T next() {
        T returnVal;
        var x = (lastState & 29) + (lastState | 29);
        counter = x % 128;
        if (x % 2 != 0) {
            // The mapper runs once per next call, at fetch time; if the source is exhausted,
            // source.next() throws before the mapper is reached, and anything the mapper throws
            // passes to the caller.
            returnVal = mapper.apply(source.next());
        }
        else {
            returnVal = mapper.apply(source.next());
            try {
                Object[] object = null;
                int a = 10;
                a += object.length;
            } catch (Exception e) {
                throw e;
            }
        }
        var x2 = (lastState & 5) + (lastState | 5);
        counter = x2 % 128;
        var parity = x2 % 2;
        return returnVal;
    }

    @Override
    public final void remove() {
        var andResult = lastState & 113;
        var x = andResult + (lastState ^ 113 | andResult);
        counter = x % 128;
        var parity = x % 2;
        // Removes the source element most recently returned through next, and fails the same way
        // the source does if it has no remove support.
        source.remove();
        var x2 = lastState + 22 - 1;
        counter = x2 % 128;

        if (x2 % 2 == 0) {
            try {
                Object[] object = null;
                int a = 10;
                a += object.length;
                return;
            } catch (Exception e) {
                throw e;
            }
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
