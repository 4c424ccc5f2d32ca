package com.welrorel.protection.functional;

import java.util.Collections;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates lazily over the elements of several iterators, one after the other.
 */
public final class ConcatIterator<E> implements Iterator<E> {
    private final Iterator<Iterator<E>> iterators;
    private Iterator<E> current = Collections.emptyIterator();

    /**
     * Returns an iterator yielding the elements of each of {@code iterators} in iteration order.
     *
     * @param iterators the iterators to be concatenated
     * @param <E> the type of elements the iterators yield
     */
    public static <E> Iterator<E> concat(Iterable<Iterator<E>> iterators) {
        return new ConcatIterator<>(iterators.iterator());
    }

    private ConcatIterator(Iterator<Iterator<E>> iterators) {
        this.iterators = iterators;
    }

    @Override
    public final boolean hasNext() {
        while (!current.hasNext() && iterators.hasNext()) {
            current = iterators.next();
        }
        return current.hasNext();
    }

    @Override
    public final E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return current.next();
    }

    @Override
    public final void remove() {
        current.remove();
    }
}
