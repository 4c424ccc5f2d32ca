package com.welrorel.protection.functional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.welrorel.protection.model.Pair2;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class FunctionalTest {

    @Test
    public void maybeAppliesItsFunctionsOnlyToAValue() {
        assertEquals(Integer.valueOf(6), Maybe.of(2).map(x -> x * 3).get());
        assertEquals("ab", Maybe.of("a").flatMap(s -> Maybe.of(s + "b")).orElse("none"));
        assertEquals("none", Maybe.of("a").flatMap(s -> Maybe.<String>empty()).orElse("none"));

        Maybe<Integer> absent = Maybe.ofNullable(null);
        assertTrue(absent.isEmpty());
        assertEquals(Integer.valueOf(7), absent.map(x -> { throw new AssertionError("mapped nothing"); }).orElse(7));
        assertEquals("y", Maybe.<String>empty().or(() -> Maybe.of("y")).get());
        assertEquals("x", Maybe.of("x").or(() -> Maybe.of("y")).get());
        assertEquals("z", Maybe.<String>empty().orElseGet(() -> "z"));

        List<Object> seen = new ArrayList<>();
        Maybe.of(5).ifPresent(seen::add);
        absent.ifPresent(seen::add);
        for (Object value : Maybe.of(6)) {
            seen.add(value);
        }
        for (Object value : absent) {
            seen.add(value);
        }
        assertEquals(Arrays.asList(5, 6), seen);

        assertEquals(Maybe.of("v"), Maybe.of("v"));
        assertFalse(Maybe.of("v").equals(Maybe.of("w")));
        assertEquals(Maybe.empty(), absent);
        assertEquals("v".hashCode(), Maybe.of("v").hashCode());
        try {
            absent.get();
            fail("an empty Maybe has no value");
        } catch (java.util.NoSuchElementException expected) {
        }
    }

    @Test
    public void tryKeepsTheFirstFailure() throws Exception {
        assertEquals(Integer.valueOf(3), Try.<Integer, Exception>of(2).map(x -> x + 1).get());

        IOException failure = new IOException("down");
        Try<Integer, IOException> failed = Try.<Integer, IOException>failure(failure).map(x -> x + 1)
                .flatMap(x -> Try.of(x * 2));
        assertTrue(failed.isFailure());
        assertEquals(Integer.valueOf(9), failed.orElse(9));
        assertEquals(Integer.valueOf(4), failed.recover(e -> e.getMessage().length()));
        assertFalse(failed.toMaybe().isPresent());
        try {
            failed.get();
            fail("a failure has no value");
        } catch (IOException e) {
            assertSame(failure, e);
        }

        assertTrue(Try.<Integer, IOException>of(1).flatMap(x -> Try.<Integer, IOException>failure(failure)).isFailure());
        assertEquals(Integer.valueOf(1), Try.of(1).toMaybe().get());
        List<Object> seen = new ArrayList<>();
        Try.of(1).ifSuccess(seen::add);
        failed.ifSuccess(seen::add);
        assertEquals(Collections.singletonList(1), seen);
        assertEquals(Try.of("v"), Try.of("v"));
    }

    @Test
    public void guardedCallsHoldTheHandledExceptionAndPassTheOthersOn() throws Exception {
        FileNotFoundException missing = new FileNotFoundException("gone");
        Try<Integer, IOException> handled = ErrorHandlingFunctions.<String, Integer, IOException>guardFunction(s -> {
            throw missing;
        }, IOException.class).apply("x");
        try {
            handled.get();
            fail("the handled exception is held as the failure");
        } catch (IOException e) {
            assertSame(missing, e);
        }
        assertEquals(Integer.valueOf(3), ErrorHandlingFunctions.<String, Integer, IOException>guardFunction(String::length,
                IOException.class).apply("abc").get());
        assertTrue(ErrorHandlingFunctions.guardSupplier(() -> {
            throw new IOException();
        }, IOException.class).get().isFailure());
        assertEquals(Integer.valueOf(7), ErrorHandlingFunctions.<Integer, Integer, Integer, IOException>guardBiFunction(
                (a, b) -> a + b, IOException.class).apply(3, 4).get());

        try {
            ErrorHandlingFunctions.guardSupplier(() -> {
                throw new InterruptedException();
            }, IOException.class).get();
            fail("an unhandled checked exception is wrapped");
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof InterruptedException);
        }
        IllegalStateException runtime = new IllegalStateException();
        try {
            ErrorHandlingFunctions.guardSupplier(() -> {
                throw runtime;
            }, IOException.class).get();
            fail("a runtime exception passes through");
        } catch (IllegalStateException e) {
            assertSame(runtime, e);
        }
    }

    @Test
    public void iterablesAreLazyViewsOfTheirSources() {
        List<Integer> source = new ArrayList<>(Arrays.asList(1, 2, 3));
        Iterable<Integer> doubled = MappedIterable.map((Integer x) -> x * 2, source);
        source.add(4);
        assertEquals(Arrays.asList(2, 4, 6, 8), toList(doubled));
        assertEquals(Arrays.asList("1", "2"), toList(MappedIterable.mapArray(String::valueOf, 1, 2)));

        assertEquals(Arrays.asList(1, 2, 3, 4, 5), toList(FlatIterable.flatten(Arrays.asList(1, 2),
                Collections.<Integer>emptyList(), Arrays.asList(3), Arrays.asList(4, 5))));
        assertEquals(Integer.valueOf(5), Filtering.filter(Arrays.asList(2, 4, 5, 7), x -> x % 2 == 1).get());
        assertFalse(Filtering.filter(Arrays.asList(2, 4), x -> x % 2 == 1).isPresent());
        assertEquals(Integer.valueOf(10), Folding.fold(Arrays.asList(1, 2, 3, 4).iterator(), 0, Integer::sum));

        Iterator<Integer> restarting = RestartableIterator.wrap(Arrays.asList(1, 2));
        List<Integer> cycled = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            cycled.add(restarting.next());
        }
        assertEquals(Arrays.asList(1, 2, 1, 2, 1), cycled);

        Iterator pairs = PairIterator.wrap(Arrays.asList("a", "b", "c", "d").iterator());
        List<String> joined = new ArrayList<>();
        while (pairs.hasNext()) {
            Pair2 pair = (Pair2) pairs.next();
            joined.add(pair.first + "" + pair.second);
        }
        assertEquals(Arrays.asList("ab", "cd"), joined);
    }

    private static <T> List<T> toList(Iterable<T> iterable) {
        List<T> list = new ArrayList<>();
        for (T t : iterable) {
            list.add(t);
        }
        return list;
    }
}
