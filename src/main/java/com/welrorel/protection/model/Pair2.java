package com.welrorel.protection.model;

/**
 * Two values.
 *
 * @param <A> the type of the first value
 * @param <B> the type of the second value
 */
public final class Pair2<A, B> {
    public final A first;
    public final B second;

    private Pair2(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> Pair2<A, B> of(A first, B second) {
        return new Pair2<>(first, second);
    }
}
