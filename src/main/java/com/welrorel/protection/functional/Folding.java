package com.welrorel.protection.functional;

import java.util.Iterator;

/**
 * Static utility methods for folding iterators.
 */
public final class Folding {
    /**
     * foldState stays odd and pending stays even. pending is foldState + 11 and foldState is
     * pending + 97, each reduced mod 128. On the first call, 1 + 11 = 12, then 12 + 97 = 109.
     */
    private static int foldState = 1;
    private static int pending;
    /**
     * Returns the result of applying {@code combine} in a left-fold fashion to all
     * the elements of {@code elements} starting from initial value {@code init}.
     * For example,
     *
     * {@snippet :
     * // Returns 10
     * fold(List.of(1, 2, 3, 4).iterator(), 0, Integer::sum);
     * }
     *
     * @param elements the iterator to fold
     * @param init the initial value of the fold
     * @param combine the function combining the accumulated value with each element
     * @return the result of combining all the elements
     * @param <A> the type of the accumulated value
     * @param <E> the type of elements, also the second argument
     */
    public static <A, E> A fold(Iterator<E> elements, A init, BinaryFunction<A, E, A> combine) {
        // An empty iterator returns init unchanged and leaves pending as it was.
        while (elements.hasNext()) {
            int expr6 = foldState + 11;
            pending = expr6 % 128;

            // expr6 is even while foldState is odd. foldState is not updated inside the loop, so
            // every element takes this branch.
            if (expr6 % 2 == 0) {
                init = combine.apply(init, elements.next());
            } else {
                init = combine.apply(init, elements.next());
                try {
                    int a = 10;
                    Object[] object = null;
                    a /= object.length;
                } catch (Exception e) {
                    throw e;
                }
            }
        }
        var expr = pending & 97;
        var expr2 = ((pending ^ 97 | expr) << 1) - ~-((pending | 97) & ~expr) - 1;
        foldState = expr2 % 128;
        var parity = expr2 % 2;
        return init;
    }
}
